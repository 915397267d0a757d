/*
 * Wraps a native view dome object for a scene. After a license check the constructor creates it,
 * and setters push the viewer position, analysis distance, fill and line colors, quality, dome
 * type and display style. build computes the dome against the scene's native handle. The ratio,
 * shell and body getters then query results for a dome type chosen per call, returning shell and
 * body as 3D model geometry wrapped around native handles. Enum settings travel as integers and
 * are mapped back to constants on read.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Point3D;
import com.torrerio.realspace.DisplayMode;
import com.torrerio.realspace.Scene;

import java.awt.Color;

/**
 * <p>
 * 穹视体类，该类描述了穹视体的基本信息。
 * </p>
 *
 * <p>
 * ViewDome类中提供了按穹视体类型构建穹视体，以及获取对应类型下整个球体中被穹视体包围的内层和球体中包含穹视体的外层，并返回穹视体在整个球体中的占比。
 * </p>
 */
public class ViewDome extends InternalHandleDisposable {
	/**
	 * Verified once at class load and shared by every ViewDome; checkLicense verifies it again,
	 * under a lock, on each construction.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	/**
	 * Supplies the native scene handle for build and clear.
	 */
	private Scene scene;

	/**
	 * Any verify result other than zero becomes an IllegalStateException with the license
	 * library's message.
	 */
	private static void checkLicense() {
		int liceState = -1;
		synchronized (license) {
			liceState = license.verify();
		}
		if (liceState != 0) {
			String errorMessage = License.getErrorMessage(liceState);
			throw new IllegalStateException(errorMessage);
		}
	}

	/**
	  *  构造穹视体。
	  * 
	  * @param scene 穹视体添加到的场景。
	 */
	public ViewDome(Scene scene){
		// Checking first means a rejected license leaves no native object to release.
		checkLicense();
		this.scene = scene;
		long handle = ViewDomeNative.jni_New();
		setHandle(handle, true);
	}

	/**
	  * 释放资源。
	 */
	public void dispose() {
		// Frees the native object only while a handle is held; zeroing it afterwards makes repeat
		// dispose calls do nothing and sends later calls into the disposed checks.
		if (this.getHandle() != 0) {
			ViewDomeNative.jni_Delete(this.getHandle());
		}
		setHandle(0);
	}
	/**
	  * 清除视域穹。
	 */
	public void clear() {
		// Each checked accessor starts with this guard, which throws a localized
		// IllegalStateException once dispose has zeroed the handle.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ViewDomeNative.jni_Clear(this.getHandle(),
				InternalHandle.getHandle(scene));
	}

	/**
	  *  获取穹视体底面的填充颜色。
	  * 
	  * @return 底面填充颜色。
	 */
	public Color getColor() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getColor()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The true flag keeps the alpha byte of the native int. setColor sends getRGB with alpha
		// included, so a half-transparent fill comes back half-transparent.
		return new Color(ViewDomeNative.jni_GetColor(this.getHandle()),true);
	}

	/**
	  * 设置穹视体底面的填充颜色。
	  * 
	  * @param value 底面填充颜色。
	 */
	public void setColor(Color value) {
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setColor()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected with IllegalArgumentException before anything reaches native code,
		// which only takes a plain int.
		if(value==null){
			String message = InternalResource.loadString("setColor",
					"Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		ViewDomeNative.jni_SetColor(this.getHandle(), value.getRGB());
	}
	/**
	  * 获取穹视体线的颜色。
	  * 
	  * @return 线颜色。
	 */
	public Color getLineColor() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getLineColor()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Alpha is kept on read the same way as in getColor.
		return new Color(ViewDomeNative.jni_GetLineColor(this.getHandle()),true);
	}
	/**
	  * 设置穹视体线的颜色。
	  * 
	  * @param value 线颜色。
	 */
	public void setLineColor(Color value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setLineColor()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(value==null){
			String message = InternalResource.loadString("setLineColor",
					"Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		ViewDomeNative.jni_SetLineColor(this.getHandle(), value.getRGB());
	}
	/**
	  * 返回当前用于计算穹视分析结果的视点位置。
	  * 
	  * @return 视点位置
	 */
	public Point3D getViewerPosition() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getViewerPosition()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The native array holds x, y and z at indexes 0, 1 and 2.
		double[] result = ViewDomeNative.jni_GetViewerPosition(this.getHandle());
		return new Point3D(result[0], result[1], result[2]);
	}
	/**
	  * 设置当前用于计算穹视分析结果的视点位置。
	  * 
	  * @param value 视点位置。
	 */
	public void setViewerPosition(Point3D value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setViewerPosition()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ViewDomeNative.jni_SetViewerPosition(this.getHandle(), value.getX(),
				value.getY(), value.getZ());
	}
	/**
	  * 获取视域分析距离。
	  * 
	  * @return 距离。
	 */
	public double getDistance() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDistance()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ViewDomeNative.jni_GetDistance(this.getHandle());
	}
	/**
	  * 设置视域分析距离。
	  * 
	  * @param value 视域分析距离。
	 */
	public void setDistance(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDistance()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ViewDomeNative.jni_SetDistance(this.getHandle(), value);
	}
	/**
	  * 获取视域穹质量信息。
	  * 
	  * @return 视域穹质量。
	 */

	public AnalysisQuality getQuality() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getQuality()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = ViewDomeNative.jni_GetQuality(this.getHandle());
		// Maps the native integer back to the AnalysisQuality constant with that value, the
		// inverse of value() in setQuality.
		return (AnalysisQuality) InternalEnum.parseUGCValue(AnalysisQuality.class,ugcValue);
	}
	/**
	  * 设置视域穹质量信息。
	  * 
	  * @param value 视域穹质量信息。
	 */
	public void setQuality(AnalysisQuality value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setQuality()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ViewDomeNative.jni_SetQuality(this.getHandle(), value.value());
	}
	/**
	  * 获取视域穹类型信息。
	  * 
	  * @return 视域穹类型。
	 */
	public DomeType getDomeType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDomeType()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = ViewDomeNative.jni_GetDomeType(this.getHandle());
		// Same integer-to-constant mapping as getQuality, applied to DomeType.
		return (DomeType) InternalEnum.parseUGCValue(DomeType.class, ugcValue);
	}
	/**
	  * 设置视域穹类型。
	  * 
	  * @param value 视域穹类型。
	 */
	public void setDomeType(DomeType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDomeType()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ViewDomeNative.jni_SetDomeType(this.getHandle(), value.value());
	}
	/**
	  * 获取视域穹显示形式信息。
	  * 
	  * @return 显示视域穹显示形式。
	 */
	public DisplayMode getDisplayStyle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDisplayStyle()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = ViewDomeNative.jni_GetDisplayStyle(this.getHandle());
		// Same mapping, resolving the native integer to a DisplayMode constant.
		return (DisplayMode) InternalEnum.parseUGCValue(DisplayMode.class,
				ugcValue);
	}

	/**
	  * 设置视域穹显示形式信息。
	  * 
	  * @param value 视域穹显示形式。
	 */
	public void setDisplayStyle(DisplayMode value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplayStyle()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ViewDomeNative.jni_SetDisplayStyle(this.getHandle(), value.value());
	}

	/**
	  * 构建视域穹。
	 */
	public boolean build() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Returns the native success flag for building the dome against the scene given to the
		// constructor.
		return ViewDomeNative.jni_Build(this.getHandle(),
				InternalHandle.getHandle(scene));
	}

	/**
	  * 获取视域百分比信息。
	  * 
	  * @param type 视域穹类型。
	  * @return 视域百分比。
	 */
	public double getViewDomeRatio(DomeType type) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getViewDomeRatio()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The type is chosen per call and sent as its integer value; it need not match the type
		// set with setDomeType.
		return ViewDomeNative.jni_GetViewDomeRatio(this.getHandle(),
				type.value());
	}
	/**
	  * 获取视域外层。
	  * 
	  * @param type 视域穹类型。
	  * @return 视域外层。
	 */
	public GeoModel3D getViewDomeShell(DomeType type)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getViewDomeShell()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		GeoModel3D geoModel =null;
		long handle = ViewDomeNative.jni_GetViewDomeShell(this.getHandle(), type.value());
		// A zero native handle means no shell geometry, so null is returned; otherwise the handle
		// is wrapped through InternalGeometry and cast to GeoModel3D.
		if(handle!=0){
			geoModel = (com.torrerio.data.GeoModel3D) InternalGeometry
			.createInstance(handle);
		}
		 return geoModel;
	}
	/**
	  * 获取视域内层。
	  * 
	  * @param type 视域穹类型。
	  * @return 视域内层。
	 */
	public GeoModel3D getViewDomeBody(DomeType type) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getViewDomeBody()",
					"Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		GeoModel3D geoModel =null;
		long handle = ViewDomeNative.jni_GetViewDomeBody(this.getHandle(), type.value());
		// Same rule as getViewDomeShell for the inner body: a zero handle yields null.
		if(handle!=0){
			geoModel = (com.torrerio.data.GeoModel3D) InternalGeometry
			.createInstance(handle);
		}
		return geoModel;
	}
}
