/*
 * Wraps a native three-dimensional viewshed analysis object bound to a Scene and exposes its
 * settings, its run and its results to Java. The constructor checks the license and then creates
 * the native object, whose handle every other method needs; after dispose sets the handle to zero,
 * each method that checks it throws IllegalStateException. Viewer position, field-of-view angles,
 * colors and quality are sent to the native side and also kept in Java fields, which their getters
 * return. Direction, pitch, distance and the in-viewport count are read back from the native
 * object instead. build and clear act on the scene's native handle, and the body getters and
 * getObjsVisible read the results from the native object.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 三维可视域分析
 */
public class Viewshed3D extends InternalHandleDisposable {
	/**
	 * Shared by all instances and obtained once when the class loads; checkLicense also uses it as
	 * the lock object.
	 */
	private static License license;
	static {
		license = InternalToolkitSpatialAnalyst3D.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts()));
	}

	/**
	 * Calls verify while holding the lock on the shared License, so threads constructing instances
	 * at the same time never call verify together. Zero means the license is valid; any other code
	 * is turned into its error message and thrown as IllegalStateException.
	 */
	private static void checkLicense() {
		int code = -1;
		synchronized (license) {
			code = license.verify();
		}
		if (code != 0) {
			String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * Used by build, clear, getObjsVisible and the geometry getters. The constructor does not
	 * check it for null; the geometry getters and getObjsVisible do, and throw before reaching
	 * native code.
	 */
	private Scene scene;
	/**
	 * These starting values exist only in Java, because the constructor passes nothing but an
	 * empty name to jni_New. The getters report them until a setter sends a new value to the
	 * native object.
	 */
	private Point3D viewerPosition = new Point3D(0, 0, 0);
	private double horizontalFov = 90;
	private double verticalFov = 60;

	private Color visibleAreaColor = Color.GREEN;
	private Color hiddenAreaColor = Color.RED;
	private Color hintLineColor = Color.WHITE;
	private AnalysisQuality analysisQuality = AnalysisQuality.MEDIUM;

	/**
	 * The license is checked before jni_New, so a failed check throws without creating any native
	 * object.
	 */
	public Viewshed3D(Scene scene) {
		checkLicense();

		this.scene = scene;
		this.setHandle(Viewshed3DNative.jni_New(""), true);
	}

	@Override
	public void dispose() {
		if (this.getHandle() != 0) {
			Viewshed3DNative.jni_Delete(this.getHandle());
		}
		this.setHandle(0);
	}

	/**
	 * 可视域分析观察者点
	 *
	 * @return
	 */
	public Point3D getViewerPosition() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getViewerPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return this.viewerPosition;
	}

	/**
	 * 可视域分析观察者点
	 *
	 * @param viewerPosition
	 */
	public void setViewerPosition(Point3D viewerPosition) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setViewerPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		Viewshed3DNative.jni_SetViewerPosition(this.getHandle(), viewerPosition.getX(), viewerPosition.getY(), viewerPosition.getZ());
		this.viewerPosition = viewerPosition;
	}

	/**
	 * 可视域分析方向
	 * @return
	 */
	public double getDirection() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDirection()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		double value = Viewshed3DNative.jni_GetDirection(this.getHandle());

		return value;
	}

	/**
	 * 可视域分析方向
	 *
	 * @param direction
	 */
	public void setDirection(double direction) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDirection()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		Viewshed3DNative.jni_SetDirection(this.getHandle(), direction);
	}

	/**
	 * 可视域分析俯仰角
	 * @return
	 */
	public double getPitch() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHiddenColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		double value = Viewshed3DNative.jni_GetPitch(this.getHandle());

		return value;
	}

	/**
	 * 可视域分析俯仰角
	 * @param pitch
	 */
	public void setPitch(double pitch) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setPitch()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		Viewshed3DNative.jni_SetPitch(this.getHandle(), pitch);
	}

	/**
	 * 可视域分析水平视场角
	 * @return
	 */
	public double getHorizontalFov() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHorizontalFov()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return this.horizontalFov;
	}

	/**
	 * 可视域分析水平视场角
	 *
	 * @param horizontalFov
	 */
	public void setHorizontalFov(double horizontalFov) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHorizontalFov()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The native object is updated before the cached field, the same order the other cached
		// setters use.
		Viewshed3DNative.jni_SetHorizontalFov(this.getHandle(), horizontalFov);
		this.horizontalFov = horizontalFov;
	}

	/**
	 * 可视域分析垂直视场角
	 * @return
	 */
	public double getVerticalFov() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalFov()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return this.verticalFov;
	}

	/**
	 * 可视域分析垂直视场角
	 * @param verticalFov
	 */
	public void setVerticalFov(double verticalFov) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalFov()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		Viewshed3DNative.jni_SetVerticalFov(this.getHandle(), verticalFov);
		this.verticalFov = verticalFov;
	}

	/**
	 * 可视域分析距离
	 *
	 * @return
	 */
	public double getDistance() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDistance()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		double value = Viewshed3DNative.jni_GetDistance(this.getHandle());

		return value;
	}

	/**
	 * 可视域分析距离
	 *
	 * @param distance
	 */
	public void setDistance(double distance) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDistance()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		Viewshed3DNative.jni_SetDistance(this.getHandle(), distance);
	}

	/**
	 * 可视反馈显示中可视区域颜色
	 *
	 * @return
	 */
	public Color getVisibleAreaColor() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVisibleAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return this.visibleAreaColor;
	}

	/**
	 * 可视反馈显示中可视区域颜色
	 *
	 * @param visibleAreaColor
	 */
	public void setVisibleAreaColor(Color visibleAreaColor) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setVisibleAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The color is sent as a packed ARGB int from Color.getRGB. For example, Color.GREEN
		// becomes 0xFF00FF00. The Color object itself is kept for the getter.
		Viewshed3DNative.jni_SetVisibleAreaColor(this.getHandle(), visibleAreaColor.getRGB());
		this.visibleAreaColor = visibleAreaColor;
	}

	/**
	 * 可视反馈显示中不可视区域颜色
	 *
	 * @return
	 */
	public Color getHiddenAreaColor() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHiddenAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return this.hiddenAreaColor;
	}

	/**
	 * 可视反馈显示中不可视区域颜色
	 *
	 * @param hiddenAreaColor
	 */
	public void setHiddenAreaColor(Color hiddenAreaColor) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHiddenAreaColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		Viewshed3DNative.jni_SetHiddenAreaColor(this.getHandle(), hiddenAreaColor.getRGB());
		this.hiddenAreaColor = hiddenAreaColor;
	}

	/**
	 * 可视反馈显示中视线颜色
	 *
	 * @return
	 */
	public Color getHintLineColor() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHintLineColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return this.hintLineColor;
	}

	/**
	 * 可视反馈显示中视线颜色
	 *
	 * @param hintLineColor
	 */
	public void setHintLineColor(Color hintLineColor) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHintLineColor()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		Viewshed3DNative.jni_SetHintLineColor(this.getHandle(), hintLineColor.getRGB());
		this.hintLineColor = hintLineColor;
	}

	/**
	 * 可视域分析精度
	 *
	 * @return
	 */
	public AnalysisQuality getQuality() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getAnalysisQuality()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		return this.analysisQuality;
	}

	/**
	 * 可视域分析精度
	 *
	 * @param analysisQuality
	 */
	public void setQuality(AnalysisQuality analysisQuality) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setAnalysisQuality()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The enum is mapped to the integer the native side expects through
		// InternalEnum.getUGCValue. The enum constant is then cached, and getQuality returns it.
		int quality = InternalEnum.getUGCValue(analysisQuality);
		Viewshed3DNative.jni_SetAnalysisQuality(this.getHandle(), quality);
		this.analysisQuality = analysisQuality;
	}

	/**
	 * 根据一个点设置观察者距离和方向
	 */
	public void setDistDirByPoint(Point3D directionPoint) {
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("setDistDirByPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		Viewshed3DNative.jni_SetDistDirByPoint(this.getHandle(), directionPoint.getX(), directionPoint.getY(), directionPoint.getZ());

	}

	/**
	 * 可视域分析中视域体全部处于当前视口范围时的个数
	 *
	 * @return
	 */
	public int getInViewport() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		int value = Viewshed3DNative.jni_GetInViewport(this.getHandle());

		return value;
	}

	/**
	 *可视域分析中视域体全部处于当前视口范围时的个数
	 *
	 * @param inViewport
	 */
	public void setInViewport(int inViewport) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		Viewshed3DNative.jni_SetInViewport(this.getHandle(), inViewport);
	}

	/**
	 * 当前可视的对象
	 *
	 * @param objects
	 */
	public void getObjsVisible(HashMap<String, int[]> objects) {
		long sceneHandle=0;

		int[] lengths = new int[1];
		long  lengthHandle;
		boolean  layerVisible=false;

		if (null == scene ) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		sceneHandle = InternalHandle.getHandle(scene);
		if((sceneHandle == 0)||(this.getHandle() == 0)){
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		//临时进行隐藏操作
		if(scene.getTrackingLayer() != null){
			layerVisible = scene.getTrackingLayer().isVisible();
			scene.getTrackingLayer().setVisible(false);
		}
		
		// First of two native steps. It writes the result count into lengths[0] and returns a
		// handle that the second call uses to fill the arrays.
		lengthHandle = Viewshed3DNative.jni_GetObjsVisibleLength(this.getHandle(), sceneHandle, lengths);


		// Both arrays are sized from the count, so names[i] and itemIDs[i] describe the same
		// object after jni_GetObjsVisible fills them.
		String[] names = new String[lengths[0]];
		Object[] itemIDs = new Object[lengths[0]];

		Viewshed3DNative.jni_GetObjsVisible(sceneHandle, lengthHandle, names, itemIDs);

		//恢复隐藏操作之前的状态
		if (scene.getTrackingLayer() != null) {
			scene.getTrackingLayer().setVisible(layerVisible);
		}
		
		// Slots with a null or empty name are skipped, so the map can end up with fewer entries
		// than the count. Each kept item ID is cast to int[].
		for(int i=0; i<names.length; i++) {
			if ((names[i] == null) || (names[i].equals(""))) {
				continue;
			}

			objects.put(names[i],(int[])itemIDs[i]);
		}

	}

	/**
	 * 可视区域
	 *
	 * @return
	 */
	public GeoModel3D getVisibleBody() {
		
		long sceneHandle = 0L;
		long visibleBody = 0L;
		GeoModel3D value = null;
		if (null == this.scene) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		sceneHandle = InternalHandle.getHandle(this.scene);
		if ((sceneHandle == 0L) || (this.getHandle() == 0L)) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}


		visibleBody = Viewshed3DNative.jni_GetVisibleBody(this.getHandle());
		if(visibleBody != 0){
			value = (GeoModel3D) InternalGeometry.createInstance(visibleBody);
		}

		return value;
	}

	/**
	 * 可视域分析的视域体
	 *
	 * @return
	 */
	public GeoModel3D getFrustumBody() {
		long sceneHandle = 0L;
		long frustumBody = 0L;
		GeoModel3D value = null;


		if (null == this.scene) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		sceneHandle = InternalHandle.getHandle(this.scene);
		if ((sceneHandle == 0L) || (this.getHandle() == 0L)) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		frustumBody = Viewshed3DNative.jni_GetFrustumBody(this.getHandle());
		if(frustumBody!=0){
			value = (GeoModel3D) InternalGeometry.createInstance(frustumBody);
		}

		return value;
	}

	/**
	 * 不可视区域
	 *
	 * @return
	 */
	public GeoModel3D getHiddenBody() {

		long sceneHandle = 0l;
		long hiddenBody = 0L;
		GeoModel3D value = null;

		if (null == this.scene) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		sceneHandle = InternalHandle.getHandle(this.scene);
		if ((sceneHandle == 0L) || (this.getHandle() == 0L)) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		hiddenBody = Viewshed3DNative.jni_GetHiddenBody(this.getHandle());
		if(hiddenBody != 0){
		value = (GeoModel3D) InternalGeometry.createInstance(hiddenBody);
		}

		return value;

	}

	/**
	 * 投影面区域
	 *
	 * @return
	 */
	public GeoModel3D getVisibleInterface() {
		long sceneHandle = 0L;
		long visibleInterface = 0L;
		GeoModel3D value = null;

		if (null == this.scene) {
			String message = InternalResource.loadString("Viewshed3D", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		sceneHandle = InternalHandle.getHandle(this.scene);
		if ((sceneHandle == 0L) || (this.getHandle() == 0L)) {
			String message = InternalResource.loadString("Viewshed3D", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		visibleInterface = Viewshed3DNative.jni_GetVisibleInterface(this.getHandle());
		if (visibleInterface != 0) {
			value = (GeoModel3D) InternalGeometry.createInstance(visibleInterface);
		}

		return value;
	}

	/**
	 * 开始分析
	 *
	 * @return
	 */
	public boolean build() {
		boolean value = false;
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		value = Viewshed3DNative.jni_Build(this.getHandle(), InternalHandle.getHandle(this.scene));

		return value;
	}

	/**
	 * 清除效果
	 *
	 */
	public void clear() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		Viewshed3DNative.jni_Clear(this.getHandle(), InternalHandle.getHandle(this.scene));
	}

	/**
	 * 可视域分析的障碍点
	 *
	 * @return
	 */
	public ArrayList<Point3D> getBarrierPoints()
	{
		ArrayList<Point3D> value = null;
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBarrierPoints()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		double[] points = Viewshed3DNative.jni_GetBarrierPoints(this.getHandle());

		if (points == null || points.length == 0) {
			return null;
		}

		value = new ArrayList<Point3D>();
		// Integer division drops any incomplete trailing triple. For example, 7 doubles give 7 / 3
		// = 2 points, built from indices 0 to 5, and index 6 is ignored.
		for (int i = 0; i < points.length / 3; i++)
		{
			value.add(new Point3D(points[3 * i],points[3 * i + 1],points[3 * i + 2]));
		}
		return value;
	}
}
