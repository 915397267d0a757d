/*
 * Static facade that converts Java geometry, model, skeleton and dataset objects into native
 * handles and passes them to native 3D modeling routines: clipping, extrusion, lofting, hulls,
 * projections, simplification, sunlight analysis and more. It then wraps the returned handles back
 * into Java objects. Most public methods take the same path: reject a null argument, fetch its
 * handle, treat a zero handle as a disposed object, and sometimes ask the native side whether the
 * geometry type is supported. Only then do they call the native routine and wrap a nonzero result.
 * In most methods a zero or null native result becomes a null return or false rather than an
 * exception. The only shared mutable state is the class-wide listener vector. Native progress
 * reports pass through steppedCallBack to every registered listener, and the listeners' cancel
 * decision is written back to the native side.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.ColorDictionary;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;
import com.torrerio.data.Environment;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.GeoPoint3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.GeoTIM;
import com.torrerio.data.Geometry;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.Matrix;
import com.torrerio.data.Model;
import com.torrerio.data.Plane;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.Skeleton;
import com.torrerio.data.SkeletonID;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

/**
 * Has no instance members at all, so callers use it only through its static methods; being
 * abstract, it cannot be instantiated directly.
 */
public abstract class ModelBuilder3D
{
	static {
		// Runs once, when the class is first initialized, and therefore before any static method
		// below executes; the native bridge must be loaded before the first jni_ call any method
		// makes.
		Environment.LoadWrapJ();
		// Performs the product check a single time per class load and keeps its outcome in the
		// static field declared below.
		license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));

	}
	/**
	 * Created lazily by the first addSteppedListener call and shared by every caller in the
	 * process; the add and remove methods mutate it while holding the class lock because they are
	 * static synchronized.
	 */
	private static transient Vector steppedListeners;
	/**
	 * Holds the outcome of the check made in the static initializer.
	 */
	private static License license;


	/**
	 * 将一个GeoModel3D按裁剪面进行裁剪，返回裁剪后的GeoModel3D对象，通过type指定是裁剪出裁剪面上面部分，还是下面部分。
	 * @param model 指定的GeoModel3D对象。
	 * @param clipPlane 裁剪面。
	 * @param type 指定是裁剪出裁剪面上面部分，还是下面部分。
	 * @return 裁剪后的GeoModel3D对象。
	 */
	@Deprecated
	public static GeoModel3D clip(GeoModel3D model,GeoRegion3D clipPlane,ModelClipType type)
	{
		// The null test comes before fetching the handle; a zero handle means the Java wrapper no
		// longer refers to a native object, and it is reported under a separate message key. Later
		// methods repeat this two-step guard for each required argument.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long nModelHandle = InternalHandle.getHandle(model);
		if(0==nModelHandle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == clipPlane){
			String expMes = InternalResource.loadString("clipPlane", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long nclipPlaneHandle = InternalHandle.getHandle(clipPlane);
		if(0==nclipPlaneHandle){
			String expMes = InternalResource.loadString("clipPlane", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoModel3D clipModel = null;
		// The clip type enum is reduced to its integer value for the native routine; a zero handle
		// means the native clip produced nothing, and the method then returns null instead of
		// throwing.
		long handle = ModelBuilder3DNative.jni_Clip(nModelHandle, nclipPlaneHandle, type.value());
		if (0 != handle) {
			// The result is constructed from the input model through the GeoModel3D(GeoModel3D)
			// constructor, and setModel then replaces its Model with one wrapping the clipped
			// native handle.
			clipModel = new GeoModel3D(model);
			Model skeletonModel = InternalModel.createInstance(handle);
			clipModel.setModel(skeletonModel);
		}
		return clipModel;
	}

	/**
	 * 添加进度回调监听器
	 */
	public static synchronized void addSteppedListener(SteppedListener l)
	{
		// The vector is created on first use; because the method is static synchronized, two
		// threads registering at the same moment cannot each create a separate vector.
		if(steppedListeners == null)
			steppedListeners = new Vector();
		// The contains test makes registration idempotent: adding the same listener twice leaves
		// one entry, so that listener is called once per progress step rather than twice.
		if (!steppedListeners.contains(l))
		{
			steppedListeners.add(l);
		}
	}


	/**
	 * 删除进度回调监听器
	 */
	public static synchronized void removeSteppedListener(SteppedListener l)
	{
		// Removing a listener that was never added, or removing before any add created the vector,
		// is a quiet no-op.
		if (steppedListeners != null && steppedListeners.contains(l))
		{
			steppedListeners.remove(l);
		}
	}

	/**
	 * Bridges one native progress report to the Java listeners. The cancel argument is a handle to
	 * a native boolean; after every listener has seen the event, event.getCancel() is written back
	 * through that handle so the native side can read whether cancellation was requested.
	 */
	static void steppedCallBack(int percent, long remainTime, String typeName, String message, long cancel) {
		String esource = "ModelBuilder3D";
		InternalToolkitThreeDDesigner.getHandleBooleanValue(cancel);
		// A fresh Object serves as the event source, while the literal "ModelBuilder3D" travels
		// separately as the source name so listeners can tell which component is reporting
		// progress.
		SteppedEvent event = new SteppedEvent(new Object(), percent, remainTime, typeName, message, esource);
		fireStepped(event);
		// All listeners receive the same event instance, so the value read here is whatever cancel
		// state the listeners collectively left on it after the last one returned.
		boolean cancelled = event.getCancel();
		InternalToolkitThreeDDesigner.setHandleBooleanValue(cancel, cancelled);
	}

	/**
	 * Delivers one event to the registered listeners in the order they were added; with no
	 * listener ever registered the vector is null and nothing happens.
	 */
	protected static void fireStepped(SteppedEvent e)
	{
		if (steppedListeners != null)
		{
			// Reads the count once and walks the vector by index, calling each listener's stepped
			// method with the shared event.
			Vector listeners = steppedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				SteppedListener listener = (SteppedListener)listeners.elementAt(i);
				listener.stepped(e);
			}
		}
	}


	/**
	 * 生成屋顶
	 * @param geoRegion   构建屋顶的模板。
	 * @param isLonLat    指定传入数据所用的坐标系是经纬度坐标系还是平面坐标系（投影坐标系）。
	 * @param isRandom    是否随机生成参数。
	 * @param parameter   屋顶构建参数设置类，即通过不同的参数设置不同的风格参数。
	 * @return   生成的屋顶模型。
	 */
	public static GeoModel3D generateRoofedBuilding(GeoRegion geoRegion,boolean isLonLat,boolean isRandom,RoofGeneratorParameter parameter)
	{

		// Only the footprint region is validated; a null or disposed region throws
		// IllegalArgumentException before any native work starts.
		if(null == geoRegion){
			String expMes = InternalResource.loadString("GeoRegion", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long rHandle = InternalHandle.getHandle(geoRegion);
		if(0==rHandle){
			String expMes = InternalResource.loadString("GeoRegion", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// The six roof options are packed by position, and the native routine reads them by index.
		// Their order must therefore stay: building height, angle, thickness, parapet height,
		// overhang, then bottom height.
		double[] options = new double[6];
		options[0] = parameter.buildingHeight;
		options[1] = parameter.angle;
		options[2] = parameter.thickness;
		options[3] = parameter.parapetHeight;
		options[4] = parameter.overhang;
		options[5] = parameter.bottomHeight;
		// The roof type enum is passed as its integer value together with the coordinate-system
		// and randomization flags and the packed options array.
		long handle = BuildingBoundaryToolNative.jni_RoofGenerator(rHandle,isLonLat,isRandom,parameter.roofType.value(),options);
		
		GeoModel3D geoModel3D = null;
		if (0 != handle) {
			// A nonzero handle is wrapped by InternalGeometry.createInstance and cast to
			// GeoModel3D, so the native routine is expected to return a model-type geometry here.
			geoModel3D = (GeoModel3D)InternalGeometry.createInstance(handle);
		}
		return geoModel3D;
	}

	/**
	 * 根据分层的建模点构建Body模型。
	 * @param geoBlocks 构建的Body模型列表。
	 * @param ptLevels 建模点从下向上分层列表。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param clipRegions 裁剪组件。
	 * @return 是否建模成功。
	 */
	public static boolean buildGeoBody(ArrayList<Geometry3D> geoBlocks, ArrayList<Point3Ds> ptLevels, boolean bLonLat, Geometry clipRegions)
	{
		// Unlike most methods in this class, missing lists produce false instead of an
		// IllegalArgumentException.
		if (null == geoBlocks || null == ptLevels)
			return false;

		// A clip handle of 0 is how the native routine is told that no clip geometry was supplied.
		long clipHandle = 0;
		if(clipRegions != null)
		{
			clipHandle = InternalHandle.getHandle(clipRegions);
		}

		// The output list is emptied before the native call, so on a false return the caller is
		// left with an empty list rather than stale blocks from an earlier call.
		geoBlocks.clear();

		long[] retGeoBlockHandle = new long[geoBlocks.size()];

		//创建二维数组，将所有点转换为handle
		Object[] levels = new Object[ptLevels.size()];
		// Each level becomes a long[] of point handles, and the levels are collected into an
		// Object[] so the native side receives an array of arrays. For example, two levels of four
		// points give an Object[2] whose entries are each a long[4].
		for (int i = 0; i < ptLevels.size(); i++) 
		{
			Point3Ds pnts = ptLevels.get(i);
			long[] temp = new long[pnts.getCount()];
			for (int cnt = 0; cnt < pnts.getCount(); cnt++)
			{
				//得到一个内存的副本
				GeoPoint3D geo = new GeoPoint3D(pnts.getItem(cnt));
				// The handle of the newly constructed GeoPoint3D is stored, so the level array
				// refers to these per-call point objects.
				temp[cnt] = InternalHandle.getHandle(geo);
			}

			levels[i] = temp;
		}//end of for (int i = 0; i < ptLevels.size(); i++) 

		//调用c++构建Body模型接口，返回Geometry数组
		retGeoBlockHandle = ModelBuilder3DNative.jni_BuildGeoBody(levels,clipHandle,bLonLat);
		if (retGeoBlockHandle != null) 
		{
			for (int i = 0; i < retGeoBlockHandle.length; i++) 
			{
				// Blocks are appended in the order the native array lists them, each wrapped and
				// cast to Geometry3D.
				geoBlocks.add((Geometry3D)InternalGeometry.createInstance(retGeoBlockHandle[i]));
			}
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * 根据一组3d点构造Model, 其中maxHighList和minHighList相同位置的值对应Model的最高和最低点，pnts顺序要保证逆时针方向。
	 * @param ptList 建模点（不可以有首尾重复点）。
	 * @param maxHighList 指定到最高点的距离(按照ptList中的顺序一一对应)。
	 * @param minHighList 指定到最低点的距离(按照ptList中的顺序一一对应)。
	 * @return 根据3d点和maxHighList、minHighList构建的GeoModel3D对象。
	 */
	public static GeoModel3D buildGeoBody(Point3Ds ptList, double[] maxHighList, double[] minHighList)
	{
		// Three or more points are required, and both height arrays must match the point count;
		// for example, four points need maxHighList and minHighList of length four. A length
		// mismatch is reported under the same ArgumentNull message key as a null.
		if (null == ptList || ptList.getCount() < 3 || null ==maxHighList || null == minHighList 
				|| ptList.getCount() != maxHighList.length || maxHighList.length != minHighList.length)
		{
			String expMes = InternalResource.loadString("ptList or maxHighList or minHighList", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// Coordinates are split into three parallel arrays, so index i of pntX, pntY and pntZ is
		// point i. That point pairs with maxHighList[i] and minHighList[i] when passed to the
		// native routine.
		double[] pntX = new double[ptList.getCount()];
		double[] pntY = new double[ptList.getCount()];
		double[] pntZ = new double[ptList.getCount()];

		for (int i = 0; i < ptList.getCount(); i++) 
		{
			pntX[i] = ptList.getItem(i).getX();
			pntY[i] = ptList.getItem(i).getY();
			pntZ[i] = ptList.getItem(i).getZ();
		}
		GeoModel3D geoModel = null;
		// The Point3Ds overload crosses into native code as five primitive arrays, and a zero
		// handle becomes a null model.
		long handle = ModelBuilder3DNative.jni_BuildGeoBody(pntX, pntY, pntZ, maxHighList, minHighList);
		if (0 != handle) 
		{
			geoModel = (GeoModel3D)InternalGeometry.createInstance(handle);
		}
		return geoModel;
	}

	/**
	 * 根据一组3d点构造不规则三角网模型。
	 * @param ptList 建模点，构造的模型为建模点的不规则三角网结构。（不可以有首尾重复点）
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param clipRegions 裁剪组件。
	 * @return 如果构造成功，返回构造的GeoModel3D对象，否则返回null。
	 */
	public static GeoModel3D buildTIN(Point3Ds ptList, boolean bLonLat, Geometry clipRegions)
	{
		// A triangulation needs at least three points, so null and lists of fewer than three
		// points are both rejected with the ArgumentNull key.
		if (null == ptList || ptList.getCount() < 3)
		{
			String expMes = InternalResource.loadString("ptList", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// When no clip geometry is given the handle stays 0, which the native routine receives as
		// no clipping.
		long clipHandle = 0;
		if(clipRegions != null)
		{
			clipHandle = InternalHandle.getHandle(clipRegions);
		}
		// The points are copied into three parallel coordinate arrays in list order before the
		// native call.
		double[] pntX = new double[ptList.getCount()];
		double[] pntY = new double[ptList.getCount()];
		double[] pntZ = new double[ptList.getCount()];

		for (int i = 0; i < ptList.getCount(); i++) 
		{
			pntX[i] = ptList.getItem(i).getX();
			pntY[i] = ptList.getItem(i).getY();
			pntZ[i] = ptList.getItem(i).getZ();
		}
		GeoModel3D geoModel = null;
		// A zero handle from the triangulation means no model was built, and null is returned.
		long handle = ModelBuilder3DNative.Jni_BuildTIN(pntX, pntY, pntZ, bLonLat,clipHandle);
		if (0 != handle) 
		{
			geoModel = (GeoModel3D)InternalGeometry.createInstance(handle);
		}
		return geoModel;
	}

	/**
	 * 将一个Model中相同材质的几何体合并到一起。
	 * @param modelSrc 需要合并的Model对象。
	 * @param modelResult 合并后的Model对象。
	 * @return 是否合并成功。
	 */
	@Deprecated
	public static boolean combineSkeletonByMaterial(Model modelSrc, Model modelResult)
	{
		// Both models must be live native objects. modelResult is only passed by handle as the
		// output target, so the caller must create it before the call.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long srcHandle = InternalHandle.getHandle(modelSrc);
		if(0 == srcHandle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long resultHandle = InternalHandle.getHandle(modelResult);
		if(0 == resultHandle){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		// The native success flag is returned unchanged; no Java-side wrapping happens because the
		// result lives in modelResult.
		return ModelBuilder3DNative.jni_CombineSkeletonByMaterial(srcHandle, resultHandle);
	}

	/**
	 * 根据一组3d点构造凸包模型。
	 * @param geoPnts 构建凸包的3d点。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @return 根据一组3d点构造的凸包GeoModel3D对象。
	 */
	public static GeoModel3D convexHull(ArrayList<GeoPoint3D> geoPnts,boolean bLonLat)
	{
		// Only the list itself is validated; the handle of each point is taken as-is, and an empty
		// list still reaches the native routine as a zero-length array.
		if(null == geoPnts){
			String expMes = InternalResource.loadString("geoPnts", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// One handle per GeoPoint3D, in list order.
		long[] pntHandleArray = new long[geoPnts.size()];
		for (int i = 0; i < geoPnts.size(); i++) 
		{
			pntHandleArray[i]= InternalHandle.getHandle(geoPnts.get(i));
		}
		GeoModel3D geoModel3D = null;
		// This upper-case Jni_ entry takes point handles, while the Point3Ds overload below uses a
		// coordinate-array entry with the same base name.
		long handle = ModelBuilder3DNative.Jni_ConvexHull(pntHandleArray,bLonLat);
		if (0 != handle) 
		{
			geoModel3D = (GeoModel3D)InternalGeometry.createInstance(handle);
		}
		return geoModel3D;

	}

	/**
	 * 根据一组3d点构造凸包模型。
	 * @param pnts 建模点。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @return 根据一组3d点构造的凸包GeoModel3D对象。
	 */
	public static GeoModel3D convexHull(Point3Ds pnts,boolean bLonLat)
	{
		// Null is rejected; any point count, including zero, is forwarded, so the decision about
		// too few points rests with the native routine.
		if(null == pnts){
			String expMes = InternalResource.loadString("pnts", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		// The count is read once and reused for sizing and for the loop bound.
		int nLength = pnts.getCount();
		double[] pntX = new double[nLength];
		double[] pntY = new double[nLength];
		double[] pntZ = new double[nLength];
		// 遍历点集合
		for (int i = 0; i < nLength; i++)
		{
			pntX[i] = pnts.getItem(i).getX();
			pntY[i] = pnts.getItem(i).getY();
			pntZ[i] = pnts.getItem(i).getZ();
		}
		// A zero handle means no hull was produced, and the method returns null.
		long handle = ModelBuilder3DNative.jni_ConvexHull(pntX,pntY,pntZ,bLonLat);
		GeoModel3D geoModel = null;
		if (0 != handle) 
		{
			geoModel = (GeoModel3D)InternalGeometry.createInstance(handle);
		}
		return geoModel;
	}

	/**
	 * 计算Model的外包凸体。
	 * @param modelSrc 输入的Model。
	 * @return  外包凸体模型。
	 */
	public static Model convexHull(Model modelSrc)
	{
		// This overload works on a Model rather than a geometry; the result is wrapped through
		// InternalModel.createInstance instead of InternalGeometry.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// A single native call builds the hull of the whole model; zero means no hull and yields
		// null.
		long returnHandle = ModelBuilder3DNative.jni_ConvexHull(handle);
		Model model = null;
		if (0 != returnHandle) 
		{
			model = InternalModel.createInstance(returnHandle);
		}
		return model;		
	}
	
	/**
	 * 获取指定SkeletonID指定的骨架的外包凸
	 * @param modelSrc 输入的Model
	 * @param id 骨架ID
	 * @return 获取指定SkeletonID指定的骨架的外包凸
	 */
	public static Model convexHull(Model modelSrc, SkeletonID id)
	{
		// Only modelSrc is checked; the SkeletonID is dereferenced directly when its indices are
		// read.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// The SkeletonID is split into its LOD index and skeleton index, which together select one
		// skeleton inside the model for the native routine.
		long returnHandle = ModelBuilder3DNative.jni_ConvexHull(handle, id.getLODIndex(), id.getSkeletonIndex());
		Model model = null;
		if (0 != returnHandle) 
		{
			model = InternalModel.createInstance(returnHandle);
		}
		return model;		
	}
	
	/**
	 * 为Model中的每个Skeleton生成一个外包凸体，不合并
	 */
	public static Model convexHullPerSkeleton(Model modelSrc) {
		// Same argument rules as the whole-model hull, but the native routine builds one hull per
		// skeleton and returns them together in one Model instead of merging them.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// A zero handle means nothing was produced, and the method returns null.
		long returnHandle = ModelBuilder3DNative.jni_ConvexHullPerSkeleton(handle);
		Model model = null;
		if (0 != returnHandle) 
		{
			model = InternalModel.createInstance(returnHandle) ;
		}
		return model;
	}

	/**
	 * 根据一个平面(无世界坐标系)生成该平面的包络几何体模型(无世界坐标系)
	 * @param geomodel 输入平面模型
	 * @param dbZ 包络几何体的地面到表面部分的高度。
	 * @return 包络几何体模型列表；未计算包络时为null。
	 */
	@Deprecated
	public static ArrayList<GeoModel3D> envelop(GeoModel3D geomodel,double dbZ)
	{
		// The deprecated envelope overload that takes a GeoModel3D; dbZ is forwarded unchanged as
		// the height.
		if(null == geomodel){
			String expMes = InternalResource.loadString("geomodel", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(geomodel);
		if(0 == handle){
			String expMes = InternalResource.loadString("geomodel", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// The native routine returns an array with one handle per envelope model, or null when no
		// envelope was computed.
		long[] returnHandleArray = ModelBuilder3DNative.jin_Envelop(handle, dbZ);
		ArrayList<GeoModel3D> arr = null;
		// A null native array becomes a null return, not an empty list, so callers must test for
		// null before iterating.
		if (returnHandleArray != null) 
		{
			arr = new ArrayList<GeoModel3D>();
			for (int i = 0; i < returnHandleArray.length; i++) 
			{
				GeoModel3D temp = (GeoModel3D)InternalGeometry.createInstance(returnHandleArray[i]);
				arr.add(temp);
			}
			return arr;			
		}
		else
		{
			return null;
		}
	}

	/**
	 * 根据一个面(有世界坐标系)生成该面的包络几何体模型(有世界坐标系)
	 * @param geometry 输入Geometry类。
	 * @param dbZ 包络几何体的地面到表面部分的高度。
	 * @return 包络几何体模型列表；未计算包络时为null。
	 */
	@Deprecated
	public  static ArrayList<GeoModel3D> envelop(GeoRegion3D geometry,double dbZ)
	{
		// Same guards as the GeoModel3D overload, applied to the region before it is converted.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(geometry);
		if(0 == handle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// The region is first converted to a GeoModel3D by passing true, and its handle replaces
		// the region's handle. The native envelope routine therefore works on the converted model,
		// not on the region itself.
		GeoModel3D geoModel3D = geometry.convertToGeoModel3D(true);
		handle = InternalHandle.getHandle(geoModel3D);
		// From here on the flow matches the GeoModel3D overload: one wrapped model per returned
		// handle, or null.
		long[] returnHandleArray = ModelBuilder3DNative.jin_Envelop(handle, dbZ);
		ArrayList<GeoModel3D> arr = null;
		if (returnHandleArray != null) 
		{
			arr = new ArrayList<GeoModel3D>();
			for (int i = 0; i < returnHandleArray.length; i++) 
			{
				GeoModel3D temp = (GeoModel3D)InternalGeometry.createInstance(returnHandleArray[i]);
				arr.add(temp);
			}
			return arr;			
		}
		else
		{
			return null;
		}
	}

	/**
	 * 提取一个模型的边界面。
	 * @param geoModel 待提取边界的geoModel。
	 * @param borderType 要提取的边界类型。
	 * @return 提取的边界面列表；等于空：未提取边界。
	 */
	public static ArrayList<GeoRegion3D> extractBorder(GeoModel3D geoModel,BorderType borderType)
	{
		// Only the model is validated; borderType is dereferenced directly for its integer value.
		if(null == geoModel){
			String expMes = InternalResource.loadString("geoModel", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(geoModel);
		if(0 == handle){
			String expMes = InternalResource.loadString("geoModel", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// The native routine returns an array of region handles, possibly containing zero entries.
		long[] returnHandleArray = ModelBuilder3DNative.jin_ExtractBorder(handle, borderType.value() );
		ArrayList<GeoRegion3D> arr = null;
		if(returnHandleArray != null)
		{
			arr = new ArrayList<GeoRegion3D>();
			for(int i = 0; i < returnHandleArray.length; i++)
			{
				// Zero entries are skipped rather than stored as null, so when any entry is zero
				// the list is shorter than the native array and positions no longer line up with
				// it.
				if(returnHandleArray[i] != 0)
				{
					GeoRegion3D temp = (GeoRegion3D)InternalGeometry.createInstance(returnHandleArray[i]);
					arr.add(temp);
				}
				
			}
		}

		// Returns null only when the native array itself was null; otherwise a list that may be
		// empty.
		return arr;

	}
	
	/**
	 * 将一个用户输入的Geometry经过线性拉伸方式形成GeoModel3D。
	 * @param geometry 欲转换的Geometry。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param height 线性拉伸时拉伸的高度。
	 * @param twist 对象拉伸时，纹理沿拉伸方向旋转的角度
	 * @param scaleX 对象拉伸时，纹理在X方向的伸缩量
	 * @param scaleY 对象拉伸时，纹理在Y方向的伸缩量
	 * @return 形成的GeoModel3D值。
	 */
	@Deprecated
	public static GeoModel3D linearExtrude(Geometry geometry,boolean bLonLat,double height,double twist,double scaleX,double scaleY)
	{
		// Earliest linearExtrude overload; deprecated in favor of the parameter-object form
		// further down.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long geoHandle = InternalHandle.getHandle(geometry);
		if(0 == geoHandle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// Before extruding, the native side is asked whether this geometry type is supported for
		// the operation code passed. Every linearExtrude overload passes the same code 2, and an
		// unsupported type throws with the GlobalUnsupportedType key.
		if(!ModelBuilder3DNative.jni_IsSupported(geoHandle, 2))
		{
			String expMes = InternalResource.loadString("geometry", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoModel3D models = null;
		// Height, twist and the two texture scale factors are passed as raw doubles; a zero handle
		// gives a null model.
		long returnHandle = ModelBuilder3DNative.jni_LinearExtrude(geoHandle, bLonLat, height ,twist, scaleX, scaleY);
		if (returnHandle != 0) 
		{
			models = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return models;
	}
	
	/**
	 * 将一个用户输入的Geometry经过线性拉伸方式形成GeoModel3D。
	 * @param geometry 欲转换的Geometry。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param height 线性拉伸时拉伸的高度。
	 * @param twist 对象拉伸时，纹理沿拉伸方向旋转的角度
	 * @param scaleX 对象拉伸时，纹理在X方向的伸缩量
	 * @param scaleY 对象拉伸时，纹理在Y方向的伸缩量
	 * @param texParam 纹理坐标生成参数。
	 * @return 形成的GeoModel3D值。
	 */
	@Deprecated
	public static GeoModel3D linearExtrude(Geometry geometry,boolean bLonLat,double height,double twist,double scaleX,double scaleY,TextureMapParameter texParam)
	{
		// Same checks as the six-argument overload; the added texParam is optional.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long geoHandle = InternalHandle.getHandle(geometry);
		if(0 == geoHandle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		if(!ModelBuilder3DNative.jni_IsSupported(geoHandle, 2))
		{
			String expMes = InternalResource.loadString("geometry", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// A null texture parameter leaves the handle at 0, which the native routine receives as no
		// texture-mapping settings.
		long uvwHandle = 0;//默认认为uvw参数为null
		if(texParam!=null)
			uvwHandle = InternalHandle.getHandle(texParam);
		GeoModel3D models = null;
		// The native overload with the extra texture handle; a zero return gives null.
		long returnHandle = ModelBuilder3DNative.jni_LinearExtrude(geoHandle, bLonLat, height ,twist, scaleX, scaleY, uvwHandle);
		if (returnHandle != 0) 
		{
			models = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return models;
	}
	
	/**
	 * 将一个用户输入的Geometry经过线性拉伸方式形成GeoModel3D。
	 * @param geometry 欲转换的Geometry。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param extParam 线性拉伸参数。
	 * @param uvwParam 纹理坐标生成参数。
	 * @return 形成的GeoModel3D值。
	 */
	public static GeoModel3D linearExtrude(Geometry geometry, boolean bLonLat, LinearExtrudeParameter extParam,
			TextureMapParameter uvwParam)
	{
		// Current linearExtrude form: extrusion settings come as one parameter object instead of
		// four loose doubles.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long geoHandle = InternalHandle.getHandle(geometry);
		if(0 == geoHandle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// extParam is required and validated like the geometry, whereas uvwParam below is
		// optional.
		if(null == extParam){
			String expMes = InternalResource.loadString("extParam", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long extParamHandle = InternalHandle.getHandle(extParam);
		if(0 == extParamHandle){
			String expMes = InternalResource.loadString("extParam", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// The type support check runs after all argument checks, so a null or disposed extParam is
		// reported before an unsupported geometry type.
		if(!ModelBuilder3DNative.jni_IsSupported(geoHandle, 2))
		{
			String expMes = InternalResource.loadString("geometry", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long uvwHandle = 0;//默认认为uvw参数为null
		if(uvwParam!=null)
			uvwHandle = InternalHandle.getHandle(uvwParam);
		
		GeoModel3D models = null;
		
		// Only the handle of the extrusion parameter object crosses to native code, replacing the
		// individual height, twist and scale arguments of the older overloads.
		long returnHandle = ModelBuilder3DNative.jni_LinearExtrude(geoHandle, bLonLat, extParamHandle, uvwHandle);
		
		if (returnHandle != 0) 
		{
			models = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return models;
	}

	/**
	 * 将一个用户输入的Geometry经过剖切方式形成GeoModel3D。
	 * @param geometry 欲转换的Geometry。
	 * @param line 引导线。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param Chamfer 剖切时倒角边数。
	 * @param style 倒角边风格
	 * @return 形成的GeoModel3D。
	 */
	public static GeoModel3D loft(Geometry geometry, GeoLine3D line,boolean bLonLat, int Chamfer, ChamferStyle style)
	{
		// Same geometry guard as the other builders; the guide line has its own checks below.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long geoHandle = InternalHandle.getHandle(geometry);
		if(0 == geoHandle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// A null guide line and an empty one are rejected alike under the ArgumentNull key.
		if(null == line || line.isEmpty()){
			String expMes = InternalResource.loadString("line", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long lineHandle = InternalHandle.getHandle(line);
		if (0 == lineHandle) 
		{
			String expMes = InternalResource.loadString("line", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
	
		// Both chamfer-based loft overloads use support code 3, checked only after the guide line
		// has been validated.
		if(!ModelBuilder3DNative.jni_IsSupported(geoHandle, 3))
		{
			String expMes = InternalResource.loadString("geometry", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoModel3D models = null;
		// The chamfer edge count is passed unchanged and the chamfer style as its enum integer
		// value.
		long returnHandle = ModelBuilder3DNative.jni_Loft(geoHandle, lineHandle, bLonLat, Chamfer, style.value());
		if (returnHandle != 0) 
		{
			models = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return models;
	}
	
	/**
	 * 将一个用户输入的Geometry经过剖切方式形成GeoModel3D。
	 * @param geometry 欲转换的Geometry。
	 * @param line 引导线。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param Chamfer 剖切时倒角边数。
	 * @param style 倒角边风格
	 * @param texParam 纹理坐标生成参数。
	 * @return 形成的GeoModel3D。
	 */
	public static GeoModel3D loft(Geometry geometry, GeoLine3D line,boolean bLonLat, int Chamfer, ChamferStyle style, TextureMapParameter texParam)
	{
		// Identical validation to the preceding loft; only the optional texture parameter is
		// added.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long geoHandle = InternalHandle.getHandle(geometry);
		if(0 == geoHandle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == line || line.isEmpty()){
			String expMes = InternalResource.loadString("line", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long lineHandle = InternalHandle.getHandle(line);
		if (0 == lineHandle) 
		{
			String expMes = InternalResource.loadString("line", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
	
		if(!ModelBuilder3DNative.jni_IsSupported(geoHandle, 3))
		{
			String expMes = InternalResource.loadString("geometry", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// A null texture parameter becomes handle 0, meaning no texture settings.
		long uvwHandle = 0;//默认认为uvw参数为null
		if(texParam!=null)
			uvwHandle = InternalHandle.getHandle(texParam);
		GeoModel3D models = null;
		// The six-argument native loft receives the texture handle last; a zero return gives null.
		long returnHandle = ModelBuilder3DNative.jni_Loft(geoHandle,lineHandle,bLonLat,Chamfer,style.value() ,uvwHandle);
		if (returnHandle != 0) 
		{
			models = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return models;
	}
	
	/**
	 * 将一个用户输入的Geometry和引导线经过剖切方式形成GeoModel3D。 
	 * @param geometry 欲转换的Geometry。
	 * @param line 引导线。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param loftParams 剖切参数。
	 * @param uvwParam 纹理坐标生成参数。
	 * @return 形成的GeoModel3D值。
	 */
	public static GeoModel3D loft(Geometry geometry, GeoLine3D line, boolean bLonLat, LoftParameter loftParams, TextureMapParameter uvwParam)
	{
		// Unlike the chamfer-based overloads, this loft returns null for a null geometry or line
		// instead of throwing, and it runs no disposal or support checks.
		if(null == geometry || null == line){
			return null;
		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		long geoLineHandle = InternalHandle.getHandle(line);
		long LoftParamHandle = InternalHandle.getHandle(loftParams);
		long uvwParamHandle = InternalHandle.getHandle(uvwParam);
		// All four handles are taken without zero checks and passed together to jni_Loft3; a zero
		// result gives null.
		long returnHandle = ModelBuilder3DNative.jni_Loft3(geometryHandle, geoLineHandle,  bLonLat, LoftParamHandle, uvwParamHandle);
		GeoModel3D models = null;
		if( returnHandle != 0){
			models = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return models;
	}

	/**
	 * 对传入的Model按照xoy的平面向量计算xoy平面的投影结果GeoRegion。
	 * @param model 当前需要计算xoy平面投影的模型。
	 * @return 当前模型计算了xoy平面后的投影区域。
	 */
	public static GeoRegion planeProjection(GeoModel3D model)
	{
		// Projects onto the xoy plane, so no plane argument is needed.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(model);
		if(0 == handle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// Besides requiring support code 4, this overload refuses models in a longitude-latitude
		// system, so only projected-coordinate models reach the native projection.
		if(!ModelBuilder3DNative.jni_IsSupported(handle, 4) || model.isLonLat())
		{
			String expMes = InternalResource.loadString("model", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoRegion geoModel3D = null;
		// The native result is a 2D region handle, wrapped and cast to GeoRegion.
		long returnHandle = ModelBuilder3DNative.jni_PlaneProjection(handle);
		if (returnHandle != 0) 
		{
			geoModel3D = (GeoRegion)InternalGeometry.createInstance(returnHandle);
		}
		return geoModel3D;
	}
	
	/**
	 * 对传入的Model指定指定的Plane的方向计算投影结果GeoRegion。
	 * @param model 当前需要计算投影面的模型。
	 * @param plane 投影计算的截面。
	 * @return 当前模型对面的投影区域。
	 */
	public static GeoRegion3D planeProjection(GeoModel3D model,Plane plane)
	{
		// Model and plane are null-checked together, and the ArgumentNull message names "model" in
		// either case.
		if(null == model || plane == null){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(model);
		if(0 == handle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long planeHandle = InternalHandle.getHandle(plane);
		if(0 == planeHandle){
			String expMes = InternalResource.loadString("plane", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// Unlike the xoy overload, this one accepts longitude-latitude models; only support code 4
		// is required.
		if(!ModelBuilder3DNative.jni_IsSupported(handle, 4))
		{
			String expMes = InternalResource.loadString("model", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoRegion3D geoModel3D = null;
		// Returns a 3D region lying in the given plane, in contrast to the 2D region from the xoy
		// overload.
		long returnHandle = ModelBuilder3DNative.jni_PlaneProjection(handle,planeHandle);
		if (returnHandle != 0) 
		{
			geoModel3D = (GeoRegion3D)InternalGeometry.createInstance(returnHandle);
		}
		return geoModel3D;
	}

	/**
	 * 对传入当前模型指定指定的Plane的方向计算投影结果GeoRegion。
	 * @param model 当前需要计算投影面的模型。
	 * @param plane 投影计算的截面。
	 * @return 返回二维的geoRegion区域。
	 */
	public static GeoRegion planeProjection2D(GeoModel3D model, Plane plane)
	{
		// Model and plane are validated separately here, each with its own message key, before the
		// support check.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(model);
		if(0 == handle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == plane){
			String expMes = InternalResource.loadString("plane", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long planeHandle = InternalHandle.getHandle(plane);
		if(0 == planeHandle){
			String expMes = InternalResource.loadString("plane", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// Same support code 4 as the other projection overloads; no coordinate-system restriction
		// applies.
		if(!ModelBuilder3DNative.jni_IsSupported(handle, 4))
		{
			String expMes = InternalResource.loadString("model", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoRegion geoRegion = null;
		// The 2D projection entry returns a plain GeoRegion for the same model and plane inputs as
		// the 3D overload.
		long returnHandle = ModelBuilder3DNative.jni_PlaneProjection2D(handle, planeHandle);;
		if (returnHandle != 0) 
		{
			geoRegion = (GeoRegion)InternalGeometry.createInstance(returnHandle);
		}
		return geoRegion;
	}

	/**
	 * 对模型Model按照法线计算的标准进行法线再次计算。
	 * @param modelSrc 待重算法线的Model。
	 * @param modelResult 重新运算法线的Model。
	 * @param normalMode 法线生成类型。
	 * @param dAngle 法线平滑角度阈值。
	 * @return true表示成功，否则false。
	 */
	public static boolean reComputeNormal(Model modelSrc,Model modelResult,NormalComputeMode normalMode,double dAngle)
	{
		// Both models must be live; modelResult is the output target and must exist before the
		// call.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle2 = InternalHandle.getHandle(modelResult);
		if(0 == handle2){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// The normal mode enum becomes its integer value, and dAngle is forwarded as the
		// smoothing-angle threshold; the native boolean is returned directly.
		return ModelBuilder3DNative.jni_ReComputeNormal(handle,handle2, normalMode.value(), dAngle);
	}

	/**
	 * 去除多余重复的点，但是不合并骨架。
	 * @param modelSrc 指定的Model。
	 * @param modelResult 剔除重复点的Model。
	 * @return 去除重复的点的个数。
	 */
	public static int removeDuplicateVertex2(Model modelSrc,Model modelResult)
	{
		// The source and result models go through the same two-step guard as the other
		// model-to-model operations.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long handle2 = InternalHandle.getHandle(modelResult);
		if(0 == handle2){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// The int returned is the native count of vertices removed, passed back without
		// interpretation.
		return ModelBuilder3DNative.jni_RemoveDuplicateVertex2(handle,handle2);
	}
	
	/**
	 * 去除多余重复的点，但是不合并骨架。
	 * @param skeleton 指定的skeleton
	 */
	public static int removeDuplicateVertex2(Skeleton skeleton)
	{
		// The skeleton overload works in place on one skeleton; there is no separate result
		// object.
		if(null == skeleton){
			String expMes = InternalResource.loadString("skeleton", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(skeleton);
		if(0 == handle){
			String expMes = InternalResource.loadString("skeleton", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// Returns the native count for the skeleton directly.
		return ModelBuilder3DNative.jni_removeSkeletonDuplicateVertex2(handle);
	}

	/**
	 * 去除未引用的点。
	 * @param modelSrc 需要去除无引用点的Model。
	 * @param modelResult 去除无引用点后的Model。
	 * @return 去除未引用的点的个数。
	 */
	@Deprecated	
	public static int removeUnreferencedVertex(Model modelSrc,Model modelResult)
	{
		// Deprecated; both models must be live, and the native vertex count is returned unchanged.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long handle2 = InternalHandle.getHandle(modelResult);
		if(0 == handle2){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		return ModelBuilder3DNative.jni_RemoveUnreferencedVertex(handle,handle2);
	}

	/**
	 * 将一个Geometry经过旋转拉伸方式形成GeoModel3D。
	 * @param geometry 欲转换的Geometry。
	 * @param angle 旋转角度。
	 * @return 生成的模型。
	 */
	public static GeoModel3D rotateExtrude(Geometry geometry,double angle)
	{
		// Revolves the geometry through the given angle; the support code for both rotateExtrude
		// overloads is 6.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long geoHandle = InternalHandle.getHandle(geometry);
		if(0 == geoHandle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(!ModelBuilder3DNative.jni_IsSupported(geoHandle, 6))
		{
			String expMes = InternalResource.loadString("geometry", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoModel3D models = null;
		// The angle is forwarded unchanged; a zero handle means no model and yields null.
		long returnHandle = ModelBuilder3DNative.jni_RotateExtrude(geoHandle,angle);
		if (returnHandle != 0) 
		{
			models = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return models;
	}
	
	/**
	 * 将一个Geometry经过旋转拉伸方式形成GeoModel3D。
	 * @param geometry 欲转换的Geometry。
	 * @param rotParam 旋转拉伸参数。
	 * @return 生成的模型。
	 */
	public static GeoModel3D rotateExtrude(Geometry geometry, RotateExtrudeParameter rotParam)
	{
		// Parameter-object variant of rotateExtrude; the geometry is validated first.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long geoHandle = InternalHandle.getHandle(geometry);
		if(0 == geoHandle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// rotParam is required here, unlike the optional texture parameters of other builders.
		if(null == rotParam){
			String expMes = InternalResource.loadString("rotParam", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long rotHandle = InternalHandle.getHandle(rotParam);
		if(0 == rotHandle){
			String expMes = InternalResource.loadString("rotParam", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(!ModelBuilder3DNative.jni_IsSupported(geoHandle, 6))
		{
			String expMes = InternalResource.loadString("geometry", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoModel3D models = null;
		// The native routine is given the rotation parameter handle instead of a bare angle.
		long returnHandle = ModelBuilder3DNative.jni_RotateExtrudeParam(geoHandle,rotHandle);
		if (returnHandle != 0) 
		{
			models = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return models;
	}

	/**
	 * 获取一个模型的底部轮廓面。
	 * @param model 指定的模型。
	 * @return 指定模型的轮廓面。
	 */
	@Deprecated
	public static GeoRegion sectionProjection(GeoModel3D model)
	{
		// Deprecated bottom-outline projection; uses support code 0 and, like the xoy projection,
		// rejects longitude-latitude models.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		long handle = InternalHandle.getHandle(model);
		if(0 == handle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		if(!ModelBuilder3DNative.jni_IsSupported(handle, 0) || model.isLonLat())
		{
			String expMes = InternalResource.loadString("model", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoRegion geoRegion = null;
		// The native result is a 2D region handle; zero gives null.
		long returnHandle = ModelBuilder3DNative.jni_SectionProjection2(handle);
		if (returnHandle != 0) 
		{
			geoRegion = (GeoRegion)InternalGeometry.createInstance(returnHandle);
		}
		return geoRegion;

	}

	/**
	 * 获取一个模型在指定平面上的轮廓面。
	 * @param model 指定的模型。
	 * @param plane 指定的平面。
	 * @return 二维的轮廓面。
	 */
	public static GeoRegion sectionProjection2D(GeoModel3D model, Plane plane)
	{
		// All arguments are validated before the support check, matching the other plane-based
		// section methods.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		long handle = InternalHandle.getHandle(model);
		if(0 == handle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		if(null == plane){
			String expMes = InternalResource.loadString("plane", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		long planeHandle = InternalHandle.getHandle(plane);
		
		if(0 == planeHandle){
			String expMes = InternalResource.loadString("plane", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		// Same support code 0 as the deprecated overload, but without the longitude-latitude
		// restriction.
		if(!ModelBuilder3DNative.jni_IsSupported(handle, 0) )
		{
			String expMes = InternalResource.loadString("model", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoRegion geoRegion = null;
		// Returns a 2D outline for the given plane; zero gives null.
		long returnHandle = ModelBuilder3DNative.jni_SectionProjection2D(handle, planeHandle);
		if (0 != returnHandle) 
		{
			geoRegion = (GeoRegion)InternalGeometry.createInstance(returnHandle);
		}
		return geoRegion;

	}

	/**
	 * 获取一个模型在指定平面上的轮廓面。
	 * @param model 指定的模型。
	 * @param plane 指定的平面。
	 * @return 三维的轮廓面。
	 */
	public static GeoRegion3D sectionProjection(GeoModel3D model, Plane plane)
	{
		// The 3D counterpart of sectionProjection2D, with identical argument rules.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		long handle = InternalHandle.getHandle(model);
		if(0 == handle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		if(null == plane){
			String expMes = InternalResource.loadString("plane", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		long planeHandle = InternalHandle.getHandle(plane);
		if(0 == planeHandle){
			String expMes = InternalResource.loadString("plane", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		if(!ModelBuilder3DNative.jni_IsSupported(handle, 0) )
		{
			String expMes = InternalResource.loadString("model", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoRegion3D geoRegion = null;
		// The result is a 3D region in the plane's space; zero gives null.
		long returnHandle = ModelBuilder3DNative.jni_SectionProjection(handle, planeHandle);
		if (0 != returnHandle) 
		{
			geoRegion = (GeoRegion3D)InternalGeometry.createInstance(returnHandle);
		}
		return geoRegion;
	}

	/**
	 * 获取多个模型在指定平面上的轮廓面。
	 * @param modelList 指定的模型列表。
	 * @param plane 指定的平面。
	 * @return 轮廓面列表，无结果的位置为null。
	 */
	public static ArrayList<GeoRegion3D> sectionProjection(ArrayList<GeoModel3D> modelList, Plane plane)
	{
		// An empty list is rejected with the same ArgumentNull key as a null list.
		if(null == modelList || modelList.size() == 0){
			String expMes = InternalResource.loadString("modelList", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		// Model handles are collected in list order without zero checks, so position i in the
		// native input is modelList.get(i).
		long[] arr = new long[modelList.size()];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = InternalHandle.getHandle(modelList.get(i));
		}
		
		// The plane is not null-checked before its handle is fetched, only the resulting handle is
		// tested against zero.
		long planeHandle = InternalHandle.getHandle(plane);
		if(0 == planeHandle){
			String expMes = InternalResource.loadString("plane", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		// The batch entry returns one handle per model, or null for the whole call.
		long[] retArr = ModelBuilder3DNative.jni_SectionProjections(arr, planeHandle);
		ArrayList<GeoRegion3D> geoRegionList = null;
		if(retArr != null)
		{
			geoRegionList = new ArrayList<GeoRegion3D>();
			for(int i = 0; i < retArr.length; i++)
			{
				// A zero entry becomes a null element instead of being skipped, so result i stays
				// aligned with native entry i. For example, three models where the second has no
				// outline yield [region, null, region].
				if(retArr[i] != 0)
				{
					GeoRegion3D geoRegion = (GeoRegion3D)InternalGeometry.createInstance(retArr[i]);
					geoRegionList.add(geoRegion);
				}
				else
				{
					geoRegionList.add(null);
				}
			}
		}

		// Returns null only when the native call returned no array at all.
		return geoRegionList;
	}

	/**
	 * 获取一个模型在多个平面上的轮廓面。
	 * @param model 指定的模型。
	 * @param planeList 指定的平面列表。
	 * @return 轮廓面列表，无结果的位置为null。
	 */
	public static ArrayList<GeoRegion3D> sectionProjection(GeoModel3D model, ArrayList<Plane> planeList)
	{
		// The many-planes counterpart of the method above: one model is cut by each plane in turn.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long geoHandle = InternalHandle.getHandle(model);
		if(0 == geoHandle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// An empty plane list is rejected as if it were null.
		if(null == planeList || planeList.size() == 0){
			String expMes = InternalResource.loadString("planeList", "Global_ArgumentNull", "ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		// Plane handles are gathered in list order, so result i corresponds to planeList.get(i).
		long[] arr = new long[planeList.size()];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = InternalHandle.getHandle(planeList.get(i));
		}

		// Zero entries in the returned array become null elements, keeping positions aligned with
		// the planes.
		long[] retArr = ModelBuilder3DNative.jni_SectionProjections2(geoHandle, arr);
		ArrayList<GeoRegion3D> geoRegionList = null;
		if(retArr != null)
		{
			geoRegionList = new ArrayList<GeoRegion3D>();
			for(int i = 0; i < retArr.length; i++)
			{
				if(retArr[i] != 0)
				{
					GeoRegion3D geoRegion = (GeoRegion3D)InternalGeometry.createInstance(retArr[i]);
					geoRegionList.add(geoRegion);
				}
				else
				{
					geoRegionList.add(null);
				}
			}
		}

		return geoRegionList;
	}

	/**
	 * 为指定模型创建阴影体。
	 * @param model 指定的模型。
	 * @param param 指定阴影创建参数设置。
	 * @return  阴影体。
	 */
	public static GeoModel3D shadowVolume(GeoModel3D model, ShadowVolumeSetting param)
	{
		// The model is required; the shadow settings are optional.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(model);
		if(0 == handle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// A null setting leaves the handle at 0, and the native routine is given no explicit
		// shadow parameters.
		long paramHandle = 0;
		if(param != null)
			paramHandle = InternalHandle.getHandle(param);

		GeoModel3D geoModel3D = null;
		// A zero handle means no shadow volume was produced and the method returns null.
		long returnHandle = ModelBuilder3DNative.jni_ShadowVolume(handle, paramHandle);
		
		if (returnHandle != 0) 
		{
			geoModel3D = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return geoModel3D;
	}

	/**
	 * 对Model用按照顶点数的百分比的进行简化。
	 * @param modelSrc 需要简化的Model。
	 * @param modelResult 简化后的结果。
	 * @param dbRatio 顶点保留比例，范围在0-1。
	 * @param bConstrainBorder 是否保持边界。
	 * @return 是否执行简化成功。
	 */
	public static boolean simplify(Model modelSrc,Model modelResult,double dbRatio,boolean bConstrainBorder)
	{
		// Ratio-based simplification; both models must be live and modelResult receives the
		// output.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long handle2 = InternalHandle.getHandle(modelResult);
		if(0 == handle2){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// dbRatio is documented as the kept-vertex fraction between 0 and 1 but is not
		// range-checked here; the border flag is forwarded as-is.
		return ModelBuilder3DNative.jni_Simplify(handle, handle2, dbRatio, bConstrainBorder);
	}

	/**
	 * 对Model用按照指定阀值进行简化。
	 * @param modelSrc 需要简化的Model。
	 * @param modelResult 简化后的结果。
	 * @param dbRatio 顶点保留比例，范围在0-1。
	 * @param dbThreshold 简化的阀值。
	 * @return 是否执行简化成功。
	 */

	public static boolean simplify(Model modelSrc,Model modelResult,double dbRatio,double dbThreshold)
	{
		// Threshold variant; same model guards as the ratio-only overload.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull", "ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long handle2 = InternalHandle.getHandle(modelResult);
		if(0 == handle2){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		// Java overload resolution picks the native entry taking a double threshold instead of a
		// boolean border flag.
		return ModelBuilder3DNative.jni_Simplify(handle, handle2, dbRatio, dbThreshold);
	}
	
	/**
	 * 多骨架的简化。
	 * @param modelSrc 需要简化的Model。
	 * @param modelResult 简化后的结果。
	 * @param listIDs 需要简化的骨架ID列表。
	 * @param listRatio 各骨架的顶点保留比例，范围在0-1。
	 * @param bConstrainBorder 是否保持边界。
	 * @return 是否执行简化成功。
	 */
	
	public static boolean simplify(Model modelSrc,Model modelResult,ArrayList<SkeletonID> listIDs,double[] listRatio,boolean bConstrainBorder)
	{
		// Per-skeleton simplification with a border flag; models are validated first, then the
		// lists.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long handle2 = InternalHandle.getHandle(modelResult);
		if(0 == handle2){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(listIDs == null){
			String expMes = InternalResource.loadString("listIDs", "Global_ArgumentNull", "ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(listRatio == null){
			String expMes = InternalResource.loadString("listRatio", "Global_ArgumentNull", "ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// Each skeleton needs exactly one ratio, for example three IDs with three ratios; a length
		// mismatch throws with the ArgumentInvalid key.
		if(listIDs.size()!=listRatio.length){
			String expMes = InternalResource.loadString("listIDs and listRatio", "ArgumentInvalid", "ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		int[] skeletonIndex = null;
		int[] lodIndex = null;
		skeletonIndex = new int[listIDs.size()];
		lodIndex = new int[listIDs.size()];
		// Each SkeletonID is split into two parallel int arrays, so lodIndex[i] and
		// skeletonIndex[i] together name the skeleton that listRatio[i] applies to.
		for (int i = 0; i < listIDs.size(); i++) 
		{
			SkeletonID theID = listIDs.get(i);
			lodIndex[i] = theID.getLODIndex();
			skeletonIndex[i] = theID.getSkeletonIndex();
		}
		// The native routine receives the index arrays, the ratios and the single border flag.
		return ModelBuilder3DNative.jni_Simplify(handle, handle2, lodIndex, skeletonIndex, listRatio, bConstrainBorder);
	}
	
	/**
	 * 多骨架的简化。
	 * @param modelSrc 需要简化的Model。
	 * @param modelResult 简化后的结果。
	 * @param listIDs 需要简化的骨架ID列表。
	 * @param listRatio 各骨架的顶点保留比例，范围在0-1。
	 * @param listThreshold 各骨架的简化阀值。
	 * @return 是否执行简化成功。
	 */
	
	public static boolean simplify(Model modelSrc,Model modelResult,ArrayList<SkeletonID> listIDs,double[] listRatio,double[] listThreshold)
	{
		// Per-skeleton simplification with thresholds; validation matches the border-flag
		// overload.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long handle2 = InternalHandle.getHandle(modelResult);
		if(0 == handle2){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(listIDs == null){
			String expMes = InternalResource.loadString("listIDs", "Global_ArgumentNull", "ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(listRatio == null){
			String expMes = InternalResource.loadString("listRatio", "Global_ArgumentNull", "ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// Only the IDs and ratios are compared in length; listThreshold is forwarded without a
		// length or null check.
		if(listIDs.size()!=listRatio.length){
			String expMes = InternalResource.loadString("listIDs and listRatio", "ArgumentInvalid", "ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		int[] skeletonIndex = null;
		int[] lodIndex = null;
		skeletonIndex = new int[listIDs.size()];
		lodIndex = new int[listIDs.size()];
		// Same LOD and skeleton index split as the border-flag overload, keeping index i aligned
		// across all arrays.
		for (int i = 0; i < listIDs.size(); i++) 
		{
			SkeletonID theID = listIDs.get(i);
			lodIndex[i] = theID.getLODIndex();
			skeletonIndex[i] = theID.getSkeletonIndex();
		}
		// The overload with a double[] of thresholds is chosen instead of the boolean border flag.
		return ModelBuilder3DNative.jni_Simplify(handle, handle2, lodIndex, skeletonIndex, listRatio, listThreshold);
	}
	
	/**
	 * 拆分Model。
	 * @param modelSrc 需要拆分的Model。
	 * @param modelResult 拆分后的Model。
	 * @return 拆分结果。
	 */
	
	@Deprecated
	public static int split(Model modelSrc, Model modelResult)
	{
		// Deprecated split; both models must be live.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long resultHandle = InternalHandle.getHandle(modelResult);
		if(0 == resultHandle){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// The native int result is returned unchanged.
		return ModelBuilder3DNative.jni_Split(handle,resultHandle);
	}

	/**
	 * 将指定Model中的不同骨架分裂出来。
	 * @param modelSrc 指定的Model。
	 * @param modelResult 分裂骨架后的结果。
	 * @param bVertexPositionConsidered 是否考虑顶点位置。
	 * @return 是否分裂骨架成功。
	 */
	public static boolean splitSkeleton(Model modelSrc, Model modelResult,boolean bVertexPositionConsidered )
	{
		// Both models must be live; the flag decides whether vertex positions are taken into
		// account when separating skeletons.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long resultHandle = InternalHandle.getHandle(modelResult);
		if(0 == resultHandle){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// The three-argument native split is used here; the parameter-object overload near the end
		// calls a five-argument form.
		return ModelBuilder3DNative.jni_SplitSkeleton(handle, resultHandle,bVertexPositionConsidered);

	}

	/**
	 * 根据Geometry生成直骨架模型。
	 * @param geometry 指定的Geometry。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param dAngle 角度。
	 * @return 生成的GeoModel3D对象。
	 */
	public static GeoModel3D straightSkeleton(Geometry geometry,boolean bLonLat,double dAngle)
	{
		// Builds a straight-skeleton model from a geometry; the support code is 7.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(geometry);
		if(0 == handle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		if(!ModelBuilder3DNative.jni_IsSupported(handle, 7))
		{
			String expMes = InternalResource.loadString("geometry", "GlobalUnsupportedType","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		GeoModel3D geoModel3D = null;
		// The angle and coordinate-system flag are forwarded unchanged; a zero handle yields null.
		long returnHandle = ModelBuilder3DNative.jni_StraightSkeleton(handle,bLonLat,dAngle);
		if (returnHandle != 0) 
		{
			geoModel3D = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return geoModel3D;

	}

	/**
	 * 为指定GeoModel3D生成UVW坐标，可以指定纹理生成的模式。
	 * @param model 指定的GeoModel3D对象。
	 * @param texParam 纹理参数设置。
	 * @return 是否生成纹理坐标成功。
	 */
	public static boolean uvwMap(GeoModel3D model,TextureMapParameter texParam)
	{
		// The model is modified in place, so the boolean result is the only output.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long modelHandle = InternalHandle.getHandle(model);
		if(0 == modelHandle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// Without texture parameters the handle stays 0 and the native routine receives no
		// explicit settings.
		long paramHandle = 0;
		if(texParam != null)
			paramHandle = InternalHandle.getHandle(texParam);
		return ModelBuilder3DNative.jni_UVWMap(modelHandle,paramHandle);
	}

	/**
	 * 为指定Skeleton生成UVW坐标，可以指定纹理生成的模式。
	 * @param skeleton 指定的Skeleton对象。
	 * @param texParam 纹理参数设置。
	 * @return 是否生成纹理坐标成功。
	 */
	public static boolean uvwMap(Skeleton skeleton,TextureMapParameter texParam)
	{
		// The skeleton variant of uvwMap, with the same optional texture parameter.
		if(null == skeleton){
			String expMes = InternalResource.loadString("skeleton", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long skeletonHandle = InternalHandle.getHandle(skeleton);
		if(0 == skeletonHandle){
			String expMes = InternalResource.loadString("skeleton", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long paramHandle = 0;
		if(texParam != null)
			paramHandle = InternalHandle.getHandle(texParam);
		// Uses the separate native entry for skeletons.
		return ModelBuilder3DNative.jni_UVWMap2(skeletonHandle,paramHandle);
	}

	/**
	 * 阴影分析。
	 * @param geometry 被分析的几何对象。
	 * @param geoModelDes 模型的阴影体。
	 * @param param 需要阴影参数设置。
	 * @param bLatLon 标记输入数据的坐标系类型。
	 * @return 各分析点的日照结果列表。
	 */
	public static ArrayList<SunlightAnalysisPointResult> sunlightAnalysis(Geometry3D geometry,GeoModel3D geoModelDes,SunlightAnalysisSetting param,boolean bLatLon)
	{
		// Three inputs are required: the analysed geometry, the shadow volume model and the
		// settings.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long orgHandle = InternalHandle.getHandle(geometry);
		if(0 == orgHandle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == geoModelDes){
			String expMes = InternalResource.loadString("geoModelDes", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long desHandle = InternalHandle.getHandle(geoModelDes);
		if(0 ==desHandle){
			String expMes = InternalResource.loadString("geoModelDes", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == param){
			String expMes = InternalResource.loadString("param", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		

		// The settings handle is fetched without a zero test; only null was rejected above.
		long paramHandle = InternalHandle.getHandle(param);
		// A one-element array serves as an out parameter: the native query writes the number of
		// result points into slot 0.
		int[] timeZoneCount = new int[1];
        // Results come back in two steps. The query returns a native result handle and sets the
        // count, and a second call copies that many entries into arrays the caller allocated.
        long handle = ModelBuilder3DNative.jni_ShadowQuery(orgHandle,desHandle, paramHandle, bLatLon, timeZoneCount);
        ArrayList<SunlightAnalysisPointResult> returnArray = new ArrayList<SunlightAnalysisPointResult>();
        int count = timeZoneCount[0];
        // With a count of zero no arrays are allocated, and an empty list is returned, not null.
        if(count>0){
        	double[] timesPercent = new double[count];
        	Object[] startTime = new Object[count];
        	Object[] endTime = new Object[count];
        	double[] pntX = new double[count];
        	double[] pntY = new double[count];
        	double[] pntZ = new double[count];
        	// Each startTime and endTime slot receives an Object that buildCalendarMap later
        	// treats as a String[] of date-time texts.
        	ModelBuilder3DNative.jni_GetShadowQueryPointResult(handle, timesPercent, startTime, endTime, pntX, pntY, pntZ);
        	for(int i=0;i<count;i++){
        		// For point i the matching start and end texts become a map of start-to-end
        		// Calendar pairs.
        		Map<Calendar,Calendar> calendar = buildCalendarMap(startTime[i],endTime[i]);
        		Point3D pnt3d = new Point3D(pntX[i], pntY[i], pntZ[i]);
        		returnArray.add(new SunlightAnalysisPointResult(timesPercent[i],pnt3d, calendar));
        	}
        }
		return returnArray;
	}

	/**
	 * 阴影分析。
	 * @param ptList 被分析的数据列表
	 * @param param 需要阴影参数设置。
	 * @param bLatLon 标记输入数据的坐标系类型。
	 * @return 各分析点的日照结果列表。
	 */
	public static ArrayList<SunlightAnalysisPointResult> sunlightAnalysis(Point3Ds ptList,SunlightAnalysisSetting param,boolean bLatLon)
	{
		// Null and empty point lists are rejected with the ArgumentInvalid key, unlike the
		// geometry overload's ArgumentNull checks.
		if(null == ptList || ptList.getCount()==0){
			String expMes = InternalResource.loadString("ptList", "ArgumentInvalid","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		int nLength = ptList.getCount();
		if(null == param){
			String expMes = InternalResource.loadString("param", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		

		long paramHandle = InternalHandle.getHandle(param);
		
		// Points are split into parallel coordinate arrays so they can be passed as primitives.
		double[] pntX	= new double[nLength];
		double[] pntY	= new double[nLength];
		double[] pntZ	= new double[nLength];
			
		// 遍历点集合
		for(int i = 0; i < nLength; i++)
		{
			pntX[i] = ptList.getItem(i).getX();
			pntY[i] = ptList.getItem(i).getY();
			pntZ[i] = ptList.getItem(i).getZ();
		}
		int[] timeZoneCount = new int[1];
        // The point-based query uses the same count out-parameter as the geometry overload.
        long handle = ModelBuilder3DNative.jni_ShadowQuery2(pntX, pntY, pntZ,paramHandle, bLatLon, timeZoneCount);
        ArrayList<SunlightAnalysisPointResult> returnArray = new ArrayList<SunlightAnalysisPointResult>();
        int count = timeZoneCount[0];
        if(count>0){
        	double[] timesPercent = new double[count];
        	Object[] startTime = new Object[count];
        	Object[] endTime = new Object[count];
        	double[] xArr = new double[count];
        	double[] yArr = new double[count];
        	double[] zArr = new double[count];
        	// Result coordinates go into arrays separate from the input arrays, and results are
        	// read back with the same native call as the geometry overload.
        	ModelBuilder3DNative.jni_GetShadowQueryPointResult(handle, timesPercent, startTime, endTime, xArr, yArr, zArr);
        	for(int i=0;i<count;i++){
        		Map<Calendar,Calendar> calendar = buildCalendarMap(startTime[i],endTime[i]);
        		Point3D pnt3d = new Point3D(xArr[i], yArr[i], zArr[i]);
        		returnArray.add(new SunlightAnalysisPointResult(timesPercent[i],pnt3d, calendar));
        	}
        }
		return returnArray;
	}

	/**
	 * 按阈值拆分Model。
	 * @param modelSrc 需要拆分的Model。
	 * @param modelResult 拆分后的Model。
	 * @param dThreshold 阈值。
	 * @return 拆分结果。
	 */
	@Deprecated
	public static int split(Model modelSrc, Model modelResult, double dThreshold)
	{
		
		// Deprecated threshold split; the two models are validated exactly as in the other split.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long resultHandle = InternalHandle.getHandle(modelResult);
		if(0 == resultHandle){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// The threshold is forwarded unchanged, and the native int result is returned.
		return ModelBuilder3DNative.jni_Split2(handle,resultHandle, dThreshold);
		
	}
	
	

	/**
	 * Parses text shaped "Y-M-D h:m:s": one space splits date from time, '-' splits the date and
	 * ':' splits the time. The month is decremented because GregorianCalendar months are
	 * zero-based, so a month field of 6 becomes index 5. A missing part throws
	 * ArrayIndexOutOfBoundsException, non-numeric text throws NumberFormatException, and the
	 * result uses the default time zone.
	 */
	private static Calendar parseDateTime(String dateTime){
		String[] timeArray = dateTime.trim().split(" ");
		String[] ymdArray = timeArray[0].trim().split("-");
		String[] hmArray =  timeArray[1].trim().split(":");
		int year = Integer.parseInt(ymdArray[0]);
		int month = Integer.parseInt(ymdArray[1]);
		int date = Integer.parseInt(ymdArray[2]);
		int hour = Integer.parseInt(hmArray[0]);
		int minute = Integer.parseInt(hmArray[1]);
		int second = Integer.parseInt(hmArray[2]);
		Calendar theCalendar = new GregorianCalendar(year,month-1,date,hour,minute,second);
		return theCalendar;
	}
	
	/**
	 * Casts both native Objects to String[] and pairs startTimes[i] with endTimes[i]. Because the
	 * map is a HashMap keyed by Calendar, two equal start times keep only the later end time, and
	 * iteration order does not follow the native order.
	 */
	private static Map<Calendar,Calendar> buildCalendarMap(Object startTime/*string[]*/, Object endTime/*string[]*/)
	{
		Map<Calendar,Calendar> timeRightNow = new HashMap<Calendar,Calendar>();
		String[] startTimes = (String[]) startTime;
		String[] endTimes = (String[]) endTime;
		for(int i = 0 ; i<startTimes.length;i++)
		{
			Calendar startTimeCalendar = parseDateTime(startTimes[i]);
			Calendar endTimeCalendar = parseDateTime(endTimes[i]);
			timeRightNow.put(startTimeCalendar, endTimeCalendar);
		}
		return timeRightNow;
	}
	


	/**
	 * 由GeoLine3D构造skyline内部体。
	 * @param line3D skyline边界线。
	 * @param pntViewer 观测点位置。
	 * @param dHeight 视点高度。
	 * @param bLatLon 当前地理坐标系是否是经纬度。
	 * @return 返回skyline内部空间。
	 */
	public static GeoModel3D skylineSectorBody(GeoLine3D line3D, Point3D pntViewer, double dHeight, boolean bLatLon)
	{
		// Only the boundary line is validated; the viewer point is read directly for its
		// coordinates.
		if(null == line3D){
			String expMes = InternalResource.loadString("line3D", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long lineHandle = InternalHandle.getHandle(line3D);
		if(0 == lineHandle){
			String expMes = InternalResource.loadString("line3D", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		GeoModel3D geoModel3D = null;
		// The viewer point is split into x, y and z doubles, and the view height and coordinate
		// flag are forwarded; zero gives null.
		long returnHandle = ModelBuilder3DNative.jni_SkylineSectorBody(lineHandle, pntViewer.getX(), pntViewer.getY(),pntViewer.getZ(), dHeight, bLatLon );
		if (returnHandle != 0) 
		{
			geoModel3D = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return geoModel3D;
	}

	/**
	 * 由观察点构造viewShed体。
	 * @param point3Dlist 观察点列表。
	 * @param pntViewer 观测点位置。
	 * @param dRadius 观察半径。
	 * @param type 建模方式。
	 * @param bLatLon 当前地理坐标系是否是经纬度。
	 * @return 由观察点构造viewShed体。
	 */
	public static GeoModel3D viewShedBody(ArrayList<Point3Ds> point3Dlist, Point3D pntViewer, double dRadius, ViewShedType type, boolean bLatLon)
	{
		// Only the outer list is null-checked; an empty list fails at get(0) with
		// IndexOutOfBoundsException.
		if(point3Dlist == null){
			String expMes = InternalResource.loadString("point3Dlist", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		// The flat arrays are sized from the first row's count, so every row must hold the same
		// number of points. For example, three rows of four points fill twelve slots, with point j
		// of row i at index i*4+j.
		int count = point3Dlist.size();
		int count2 = point3Dlist.get(0).getCount();
		double[] pntX = new double[count*count2];
		double[] pntY = new double[count*count2];
		double[] pntZ = new double[count*count2];
		for (int i = 0; i < point3Dlist.size(); i++) 
		{
			Point3Ds temp = point3Dlist.get(i);
			for (int j = 0; j < temp.getCount(); j++) 
			{
				Point3D ptTemp = temp.getItem(j);
				// Row-major packing uses the first row's length as the stride for every row.
				pntX[i * count2 + j] = ptTemp.getX();
				pntY[i * count2 + j] = ptTemp.getY();
				pntZ[i * count2 + j] = ptTemp.getZ();
			}
		}

		GeoModel3D geoModel3D = null;
		// The number of rows travels with the flattened coordinates, the viewer position as three
		// doubles, the radius and the view-shed type value.
		long returnHandle = ModelBuilder3DNative.jni_ViewShedBody(pntX,pntY,pntZ, count,pntViewer.getX(), pntViewer.getY(),pntViewer.getZ(), dRadius,type.value(), bLatLon );
		if (returnHandle != 0) 
		{
			geoModel3D = (GeoModel3D)InternalGeometry.createInstance(returnHandle);
		}
		return geoModel3D;
	}
	
	/**
	 * 将一个GeoModel3D按裁剪面进行裁剪。
	 * @param model 指定的GeoModel3D对象。
	 * @param clipRegionList 裁剪面组件列表。
	 * @param clippingType 裁剪类型。
	 * @param constraintType 有效范围的限制类型。
	 * @return 是否裁剪成功。
	 */
	public static boolean clip(GeoModel3D model, ArrayList<Geometry> clipRegionList, ClippingType clippingType, ConstraintType constraintType)
	{
		// Non-deprecated clip that works on the model in place and reports success as a boolean.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long nModelHandle = InternalHandle.getHandle(model);
		if(0 == nModelHandle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// A null or empty clip list returns false without any native call.
		if(clipRegionList != null && clipRegionList.size()!=0 )
		{
			long[] nClipRegionHandleArray = new long[clipRegionList.size()];
			for(int nCount = 0; nCount < clipRegionList.size(); nCount++)
			{
		  		// Clip geometry handles are gathered in list order with no per-item null or zero
		  		// test.
		  		nClipRegionHandleArray[nCount] = InternalHandle.getHandle(clipRegionList.get(nCount));
			}
			// Both enums are reduced to integers; the native boolean is returned directly.
			return ModelBuilder3DNative.jni_Clip2(nModelHandle,nClipRegionHandleArray, clippingType.value(), constraintType.value());
		}
		return false;
	}

	/**
	 * 根据一个Geometry生成一个GeoRegion为主体对一个Geometry实体进行偏移。
	 * @param geometry 指定的组件对象。
	 * @param isLonLat 当前地理坐标系是否是经纬度。
	 * @param parameter 偏移参数。
	 * @return 偏移后的Geometry组件对象。
	 */
	public static Geometry createBuffer(Geometry geometry,boolean isLonLat,BufferParameter parameter)
	{
		// Despite the local name, any geometry is accepted, as long as it is live.
		if(null == geometry){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
	
		long nGeoLineHandle = InternalHandle.getHandle(geometry);
		if(0 == nGeoLineHandle){
			String expMes = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// The buffer parameter is required because its fields are read directly below.
		if(null == parameter){
			String expMes = InternalResource.loadString("parameter", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		// The offset distance and the join type's enum value are read straight from the
		// parameter's fields.
		long handle = ModelBuilder3DNative.jni_CreateBuffer(nGeoLineHandle,isLonLat,parameter.m_dOffset,parameter.m_eJoinType.value());
		Geometry geo = null;
		if (0 != handle) 
		{
			// The result is returned as a plain Geometry with no cast, so its concrete type is
			// whatever the native routine produced.
			geo = InternalGeometry.createInstance(handle);
		}
		return geo;
	}

	/**
	 * 对一个Model下面的骨架进行合并。
	 * @param modelSrc 模型资源。
	 * @param modelResult 合并后的模型。
	 * @param bHasLOD 是否包含LOD。
	 * @return 是否合并成功。
	 */
	public static boolean mergeSkeleton(Model modelSrc, Model modelResult,boolean bHasLOD )
	{
		// Both models must be live; bHasLOD is forwarded to tell the native merge whether LOD
		// levels are present.
		if(null == modelSrc){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long handle = InternalHandle.getHandle(modelSrc);
		if(0 == handle){
			String expMes = InternalResource.loadString("modelSrc", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(null == modelResult){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long handle2 = InternalHandle.getHandle(modelResult);
		if(0 == handle2){
			String expMes = InternalResource.loadString("modelResult", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		return ModelBuilder3DNative.jni_MergeSkeleton(handle,handle2,bHasLOD);
	}
	
	/**
	 * 从矢量点数据集和体元数据中提取属性体元格网，结果数据集添加到目标数据源。
	 * @param datasetVectorSrc 指定进行体元提取的矢量点数据。
	 * @param datasetVolume 指定提取的体元数据。
	 * @param targetDatasourceDes 指定提取的dataSource。
	 * @param strDatasetName 结果数据集名称。
	 * @param colorDictTable 颜色字典表。
	 * @param subdivisionThreshold 分割阈值。
	 * @return 是否提取成功。
	 */
	public static boolean extractAttributeVoxelGrid(DatasetVector datasetVectorSrc,DatasetVolume datasetVolume,Datasource targetDatasourceDes,String strDatasetName,ColorDictionary colorDictTable,double subdivisionThreshold)
	{
		// The colour dictionary is optional; without it the handle stays 0.
		long dictionaryHandle = 0;
		if(colorDictTable!=null)
			dictionaryHandle = InternalHandle.getHandle(colorDictTable);
		
		// The three dataset arguments are null-checked but their handles are not tested against
		// zero.
		if(null == datasetVectorSrc){
			String expMes = InternalResource.loadString("datasetVectorSrc", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
	
		long vectorHandle = InternalHandle.getHandle(datasetVectorSrc);
	
		if(null == datasetVolume){
			String expMes = InternalResource.loadString("datasetVolume", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
	
		long volumeHandle = InternalHandle.getHandle(datasetVolume);
	
		if(null == targetDatasourceDes){
			String expMes = InternalResource.loadString("targetDatasourceDes", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
	
		long desatHandle = InternalHandle.getHandle(targetDatasourceDes);
	
		// The dataset name is passed unchanged, together with the subdivision threshold.
		long rHandle =  ModelBuilder3DNative.jni_ExtractAttributeVoxelGrid( vectorHandle, volumeHandle, desatHandle, strDatasetName, dictionaryHandle, subdivisionThreshold);
		boolean isSuccess = false;
		if (rHandle != 0) {
			// A nonzero handle is wrapped as a DatasetVector bound to the target datasource and
			// added to that datasource's datasets collection, so later lookups there include the
			// new dataset.
			DatasetVector dataSetVector = InternalDatasetVector.createInstance(rHandle,targetDatasourceDes);
			InternalDatasets.add(targetDatasourceDes.getDatasets(),dataSetVector);
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * 去除Skeleton中重复的三角形面
	 * @param skeleton 制定的skeleton。
	 * @return 是否成功去除重复三角形面。
	 */
	public static boolean removeDuplicateTriangle(Skeleton skeleton)
	{
		// Works in place on one skeleton; the boolean is the only result.
		if(skeleton == null){
			String expMes = InternalResource.loadString("skeleton", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		long handle = InternalHandle.getHandle(skeleton);
		if(0 == handle){
			String expMes = InternalResource.loadString("skeleton", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		return ModelBuilder3DNative.jni_RemoveDuplicateTriangle(handle);
	}

	/**
	 * 修复Skeleton中不正确的拓扑。
	 * @param skeleton 指定的skeleton。
	 * @return 是否修复成功。
	 */
	public static boolean correctTopology(Skeleton skeleton)
	{
		// In-place topology repair; the native boolean is returned as-is.
		if(skeleton == null){
			String expMes = InternalResource.loadString("skeleton", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		long handle = InternalHandle.getHandle(skeleton);
		if(0 == handle){
			String expMes = InternalResource.loadString("skeleton", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		return ModelBuilder3DNative.jni_CorrectTopology(handle);
		
	}
	
	private static boolean isWindows() 
    {
         boolean isOS = false;// 初始化平台标识为 false 
         // 获取系统属性 
        Properties prop = System.getProperties(); 
        // 获取当前操作系统名 
        String  os = prop.getProperty("os.name");
       
         if (os.startsWith("Windows")) 
        {
              // 操作系统名称为Windows,将平台标识设置为true 
              isOS = true; 
          }
           return isOS; 
    }
	
	
	/**
	 * 镜像功能。
	 * @param model 指定的GeoModel3D对象。
	 * @param plane 指定的平面。
	 * @return 是否镜像成功。
	 */
	public static boolean mirror(GeoModel3D model, Plane plane)
	{
		// Reflects the model across the plane in place; both objects must be live.
		if(null == model){
			String expMes = InternalResource.loadString("model", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long nModelHandle = InternalHandle.getHandle(model);
		if(0 == nModelHandle){
			String expMes = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		if(null == plane){
			String expMes = InternalResource.loadString("plane", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}

		long nPlaneHandle = InternalHandle.getHandle(plane);
		if ( 0 == nPlaneHandle )
		{
			String expMes = InternalResource.loadString("plane", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}


		// The native boolean is returned directly; no new object is created.
		return ModelBuilder3DNative.jni_Mirror(nModelHandle, nPlaneHandle);
	}

	/**
	 * 将一个数据集中某个字段生成GeoTIM。
	 * @param pDatasetVector 指定的DatasetVector对象。
	 * @param strFieldName 指定生成TIM的某个字段的字段名。
	 * @return 指定生成TIM的某个字段生成对应的GeoTIM对象。
	 */
	public static GeoTIM buildTIM(DatasetVector pDatasetVector,String strFieldName)
	{
		// The dataset must be live; the field name is forwarded without any check.
		if(null == pDatasetVector){
			String expMes = InternalResource.loadString("pDatasetVector", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long DatasetHandle = InternalHandle.getHandle(pDatasetVector);
		if(0 == DatasetHandle){
			String expMes = InternalResource.loadString("pDatasetVector", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		GeoTIM geoTim = null;
		// A zero handle means no TIM was built and yields null.
		long handle = ModelBuilder3DNative.jni_BuildTIM(DatasetHandle, strFieldName);
		if (handle != 0) 
		{
			geoTim = (GeoTIM)InternalGeometry.createInstance(handle);
		}
		return geoTim;

	}

	/**
	 * 根据给出的散点（三维）和Value值构建TIM。
	 * @param dicPoints 散点和其对应的值。
	 * @param bLatLon 当前地理坐标系是否是经纬度。
	 * @return 根据给出的散点和Value值构建TIM。
	 */
	public static GeoTIM buildTIM(HashMap<Point3D, Double> dicPoints, boolean bLatLon)
	{
		// A null map is not rejected: the coordinate and value arrays stay null, and the native
		// routine is still called with them.
		GeoTIM geoTIM = null;
		double[] pntX = null;
		double[] pntY = null;
		double[] pntZ = null;
		double[] values = null;

		if (dicPoints != null) 
		{
			int count = dicPoints.size();

			pntX = new double[count];
			pntY = new double[count];
			pntZ = new double[count];
			values = new double[count];

			// One pass over the entry set fills all four arrays, so index i of each belongs to the
			// same entry; the order follows HashMap iteration, not insertion.
			Iterator iter = dicPoints.entrySet().iterator();
			Map.Entry entry = null;
			for (int i = 0; i < count; i++) 
			{
				entry = (Map.Entry)iter.next();
				pntX[i] = ((Point3D)entry.getKey()).getX();
				pntY[i] = ((Point3D)entry.getKey()).getY();
				pntZ[i] = ((Point3D)entry.getKey()).getZ();
				values[i] = (Double)entry.getValue();
			}
		}

		long handle = ModelBuilder3DNative.jni_BuildTIM(pntX, pntY, pntZ, values, bLatLon);
		if (handle != 0) 
		{
			geoTIM = (GeoTIM)InternalGeometry.createInstance(handle);
		}
		return geoTIM;
	}

	/**
	 * 按多边形对模型进行镶嵌。
	 * @param model 指定的模型。
	 * @param mosaicRegionList 镶嵌多边形。
	 * @return 是否执行成功。
	 */
	public static boolean mosaic(GeoModel3D model,ArrayList<Geometry> mosaicRegionList)
	{
		// An empty region list returns false without a native call; a null list is not guarded.
		if(mosaicRegionList.size()==0)
		{
			return false;
		}
		// The model's handle is taken without null or zero checks.
		long handle = InternalHandle.getHandle(model);
		long[] pMosaicRegionList = new long[mosaicRegionList.size()];
		for (int i = 0; i < mosaicRegionList.size(); i++) 
		{
			pMosaicRegionList[i] = InternalHandle.getHandle(mosaicRegionList.get(i));
		}
		// Region handles go to the native mosaic in list order, and its boolean is returned.
		return ModelBuilder3DNative.jni_Mosaic(handle, pMosaicRegionList);
	}

	/**
	 * 修复Skeleton非流形边。
	 * @param skeleton 需要修复的Skeleton。
	 * @param manifoldLines 非流形边。
	 * @param points 非流形点。
	 * @return 是否修复成功。
	 */
	public static boolean correctNonManifold(Skeleton skeleton,ArrayList<HashMap<Point3D,Point3D>> manifoldLines,ArrayList<Point3D> points)
	{
		// A null skeleton gives false instead of an exception.
		if(skeleton == null)
		{
			return false;
		}
		long handle = InternalHandle.getHandle(skeleton);
		// The native routine answers with a String[] whose slot 0 is a status flag, slot 1 a
		// comma-separated list of edge coordinates and slot 2 a comma-separated list of point
		// coordinates.
		String[] strArray = ModelBuilder3DNative.jni_CorrectNonManifold(handle);
		// The exact text "FALSE" in slot 0 means the repair failed; any other value counts as
		// success.
		if(strArray[0].equals("FALSE"))
			return false;
		// When the caller wants neither edges nor points, success is returned without parsing.
		if(manifoldLines == null && points == null)
			return true;

		String[] strManifold = strArray[1].split(",");
		String[] strPointSet = strArray[2].split(",");
		// The length > 2 guard skips parsing when fewer than three tokens came back; an empty
		// string splits into a one-element array.
		if(strManifold.length > 2)
		{
			// Every six numbers form one edge, the first three its start point and the last three
			// its end point. For example, "1,2,3,4,5,6" yields one single-entry map from (1,2,3)
			// to (4,5,6); leftover tokens past a multiple of six are ignored.
			for(int i = 0 ; i < strManifold.length/6 ; i++)
			{
				HashMap<Point3D, Point3D> mL = new HashMap<Point3D, Point3D>();
				mL.put(new Point3D(Double.valueOf(strManifold[6 * i]), Double.valueOf(strManifold[6 * i + 1]) , Double.valueOf(strManifold[6 * i + 2])),
						new Point3D(Double.valueOf(strManifold[6 * i + 3]) , Double.valueOf(strManifold[6 * i + 4]) , Double.valueOf(strManifold[6 * i + 5]))
						);
				// Edges are parsed even when manifoldLines is null, but they are only collected
				// when the list exists.
				if(manifoldLines != null)
					manifoldLines.add(mL);
			}
		}


		if(strPointSet.length > 2)
		{
			// Every three numbers form one point; for example, six tokens give two points.
			for(int i = 0 ; i < strPointSet.length/3 ; i++)
			{

				Point3D mL =  new Point3D(Double.valueOf(strPointSet[3 * i]), Double.valueOf(strPointSet[3 * i + 1]) , Double.valueOf(strPointSet[3 * i + 2]));
				if(points != null)
					points.add(mL);
			}

		}


		return true;
	}

	/**
	 * 几何体匹配。
	 * @param geoModel 待匹配的对象。
	 * @param geometryList 参数匹配的对象列表。
	 * @param matchParam 指定的参数对象。
	 * @return 匹配结果列表。
	 */
	public static ArrayList<Geometry3D> geometryMatch(GeoModel3D geoModel, ArrayList<Geometry> geometryList, MatchParameter matchParam)
	{
		// The model is checked first, and a null or disposed model goes to the else branch at the
		// end, which throws.
		if(geoModel!=null && InternalHandle.getHandle(geoModel)!=0)
		{

			// An empty list of candidate geometries is treated like a null one.
			if(geometryList ==null || geometryList.size()==0)
			{
				String expMes = InternalResource.loadString("geometryList", "Global_ArgumentNull","ThreeDDesigner_resources" );
				throw new IllegalArgumentException(expMes);
			}

			// The match parameter must exist and have a live handle; both failures use the
			// ArgumentNull key.
			if(matchParam == null || InternalHandle.getHandle(matchParam) == 0)
			{
				String expMes = InternalResource.loadString("matchParam", "Global_ArgumentNull","ThreeDDesigner_resources" );
				throw new IllegalArgumentException(expMes);
			}

			// Candidate handles are passed in list order.
			long[] geometryArray = new long[geometryList.size()];
			for (int i = 0; i < geometryList.size(); i++) 
			{
				geometryArray[i] = InternalHandle.getHandle(geometryList.get(i));
			}
			ArrayList<Geometry3D> resultArray = new ArrayList<Geometry3D>();

			// Every returned handle is wrapped and cast to Geometry3D, in the order the native
			// array gives them.
			long[] retArray = ModelBuilder3DNative.jni_GeometryMatch(InternalHandle.getHandle(geoModel), geometryArray, InternalHandle.getHandle(matchParam));
			for (int i = 0; i < retArray.length; i++) 
			{
				resultArray.add((Geometry3D)InternalGeometry.createInstance(retArray[i]));
			}
			return resultArray;
		}
		else
		{
			String expMes = InternalResource.loadString("geoModel", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
	}
	
	/**
	 * 沿引导线对截面线进行放样，指定bGroup确定结果是否分组。
	 * @param offsetSection 截面线。
	 * @param geoLine 引导线。
	 * @param bLonLat 当前地理坐标系是否是经纬度。
	 * @param bGroup 是否分组。
	 * @return 返回形成的GeoRegion3D列表
	 */
	public static ArrayList<GeoRegion3D> loft(GeoLine offsetSection,GeoLine3D geoLine,boolean bLonLat,boolean bGroup)
	{
		// The result list is created up front and filled from the native array.
		ArrayList<GeoRegion3D> modelArray = new ArrayList<GeoRegion3D>();
		// The guide line is validated before the section line; a null and a disposed object both
		// get the ArgumentNull key.
		if(geoLine == null || InternalHandle.getHandle(geoLine) == 0)
		{
			String expMes = InternalResource.loadString("geoLine", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		if(offsetSection == null || InternalHandle.getHandle(offsetSection) == 0)
		{
			String expMes = InternalResource.loadString("offsetSection", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		
		long geoLineHandle = InternalHandle.getHandle(geoLine);

		// The section line, guide line and two flags go to the native loft, which returns an array
		// of region handles.
		long[] resultArray = ModelBuilder3DNative.jni_Loft2(InternalHandle.getHandle(offsetSection), geoLineHandle, bLonLat, bGroup);


		for (int i = 0; i < resultArray.length; i++) 
		{
			// Each handle becomes one GeoRegion3D, in native order.
			modelArray.add((GeoRegion3D)InternalGeometry.createInstance(resultArray[i]));
		}
		return modelArray;
	}

	/**
	 * 生成曲面网格。
	 * @param parameter 生成参数。
	 * @return 返回曲面。
	 */
	public static GeoModel3D makeSurfaceMesh(SurfaceMeshParameter parameter)
	{
		// A null parameter returns null rather than throwing.
		if(parameter == null)
			return null;
		long param =InternalHandle.getHandle(parameter);
		// The parameter's handle is the only input to the native mesh generator; zero yields null.
		long rHandle = ModelBuilder3DNative.jni_MakeSurfaceMesh(param);
		GeoModel3D geo = null;
		if(rHandle == 0)
		{
			return null;
		}
		else
		{
			geo = (GeoModel3D)InternalGeometry.createInstance(rHandle);

		}
		return geo;

	}

	/**
	 * 纹理重新映射。
	 * @param srcModel 模型资源。
	 * @param desModel 结果模型。
	 * @return 是否执行成功。
	 */
	public static boolean textureRemapping(Model srcModel, Model desModel)
	{
		// Either model null gives false; the handles are not checked for zero.
		if(srcModel == null || desModel == null)
			return false;
		long hSrcModel = InternalHandle.getHandle(srcModel);
		long hDesModel = InternalHandle.getHandle(desModel);
		// The native boolean is returned directly; the result is written into desModel.
		return ModelBuilder3DNative.jni_TextureRemapping(hSrcModel, hDesModel);


	}

	/**
	 * 纹理边界优化。
	 * @param srcModel 模型资源。
	 * @param desModel 结果模型。
	 * @param backgroundColor 背景色
	 * @return 是否执行成功。
	 */
	public static boolean textureBoundaryOptimization(Model srcModel, Model desModel, java.awt.Color backgroundColor)
	{
		// Either model null gives false before the colour is read.
		if(srcModel == null || desModel == null)
			return false;


		// The background colour is split into its red, green and blue components, each 0 to 255,
		// and its alpha is not passed.
		return ModelBuilder3DNative.jni_TextureBoundaryOptimization(InternalHandle.getHandle(srcModel), InternalHandle.getHandle(desModel), (int)backgroundColor.getRed(), backgroundColor.getGreen(), backgroundColor.getBlue());


	}

	/**
	 * 去掉骨架中重复的点，并重算法线。 
	 * @param skeleton 制定的skeleton。
	 * @return 处理结果。
	 */
	public static int removeDuplicateVertex2WithNormal(Skeleton skeleton)
	{
		// Uses a method-specific resource key, unlike the plain "skeleton" key of the other
		// skeleton methods.
		if(skeleton == null){
			String expMes = InternalResource.loadString("removeDuplicateVertex2WithNormal_skeleton", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		long handle =InternalHandle.getHandle(skeleton);
		if( 0 == handle ){
			String expMes = InternalResource.loadString("removeDuplicateVertex2WithNormal_skeleton", "Global_ArgumentObjectHasBeenDisposed","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
		// The native int result is returned without interpretation.
		return ModelBuilder3DNative.jni_RemoveDuplicateVertex2WithNormal(handle);
	}
	
	/**
	 * 多边形合并重构。 
	 * @param regions 制定的Geometry列表。
	 * @param bLonLat 是否为经纬度坐标。
	 * @param borderType 合并成多个GeoRegion3D时的筛选类型。
	 * @param dulplicateVerticesThreshold 去除连续重复点的阈值。
	 * @return 构建得到的GeoRegion3D列表。
	 */
	public static ArrayList<GeoRegion3D> combinePolygon(ArrayList<GeoRegion3D> regions, boolean bLonLat, BorderType borderType, double dulplicateVerticesThreshold)
	{
		// A null or empty input list returns null without a native call.
		if (regions == null || regions.size() == 0)
		{
			return null;
		}
		// Region handles are collected in list order with no per-item check.
		long[] handles = new long[regions.size()];
		for (int i = 0; i < regions.size(); i++)
		{
			handles[i] = InternalHandle.getHandle(regions.get(i));
		}
		// The border type is reduced to its enum value, and the duplicate-vertex threshold is
		// forwarded unchanged.
		long[] rhandles = ModelBuilder3DNative.jni_CombinePolygon(handles, bLonLat, borderType.value(), dulplicateVerticesThreshold);
		// An empty native result also becomes null, so callers never receive an empty list from
		// this method.
		if (rhandles == null || rhandles.length == 0)
		{
			return null;
		}
		ArrayList<GeoRegion3D> geoRegion = new ArrayList<GeoRegion3D>();
		for (int i = 0; i < rhandles.length; i++)
		{
			geoRegion.add((GeoRegion3D)InternalGeometry.createInstance(rhandles[i]));
		}
		return geoRegion;
	}
	/**
	 * 生成三维Region。
	 * @param region3DParameter 生成参数。
	 * @return  三维Region。
	 */
	public static GeoRegion3D makeRegion3D(Region3DParameter region3DParameter)
	{
		// A null parameter returns null instead of throwing.
		if (region3DParameter == null)
		{
			return null;
		}
		long paramHandle = InternalHandle.getHandle(region3DParameter);
		// Zero from the native builder means no region was made, and null is returned.
		long rHandle = ModelBuilder3DNative.jni_MakeRegion3D(paramHandle);
		if (rHandle == 0)
		{
			return null;
		}
		GeoRegion3D region3D = (GeoRegion3D)InternalGeometry.createInstance(rHandle);

		return region3D;
	}
	/**
	 * 顶点抽稀，将骨架上在阈值距离范围内的顶点合并在一起。
	 * @param modelSrc 被抽稀的Model。
	 * @param modelResult 抽稀结果的Model。
	 * @param dThreshold 阈值。
	 * @return 被删除的冗余的顶点数量，负数失败。
	 */
	public static int removeRedundantVertex(Model modelSrc, Model modelResult, double dThreshold)
	{
		// Returns -1 for a null model; this matches the documented rule that a negative count
		// means failure.
		if (modelSrc == null || modelResult == null)
		{
			return -1;
		}
		// Both model handles and the merge distance go straight to the native routine, whose count
		// is returned.
		return ModelBuilder3DNative.jni_RemoveRedundantVertex1(InternalHandle.getHandle(modelSrc), InternalHandle.getHandle(modelResult), dThreshold);
	}
	/**
	 * 顶点抽稀，将骨架上在阈值距离范围内的顶点合并在一起。
	 * @param skeleton 被抽稀的Skeleton。
	 * @param dThreshold 阈值。
	 * @return 被删除的冗余的顶点数量，负数失败。
	 */
	public static int removeRedundantVertex(Skeleton skeleton, double dThreshold)
	{
		// A null skeleton returns -1, the same failure value as the model overload.
		if (skeleton == null)
		{
			return -1;
		}
		// The skeleton is processed in place with the given threshold.
		return ModelBuilder3DNative.jni_RemoveRedundantVertex2(InternalHandle.getHandle(skeleton), dThreshold);
	}
	/**
	 * 将指定Model中的不同骨架分裂出来。
	 * @param srcModel 指定的Model。
	 * @param desModel 分裂骨架后的结果。
	 * @param splitParameter 分裂参数。
	 * @return 是否分裂骨架成功。
	 */
	public static boolean splitSkeleton(Model srcModel, Model desModel, SplitParameter splitParameter)
	{
		// Any null argument gives false before the parameter's getters are read.
		if (srcModel == null || desModel == null || splitParameter == null)
		{
			return false;
		}
		// The split mode's enum value, the consider-vertex-position flag and the threshold are
		// unpacked from the parameter object.
		return ModelBuilder3DNative.jni_SplitSkeleton(InternalHandle.getHandle(srcModel), InternalHandle.getHandle(desModel),
				splitParameter.getSplitMode().value(), splitParameter.isConsiderVertexPos(), splitParameter.getThreshold());
	}
	
	/**
	 * 根据散点和值构建TIN模型
	 * @param dicPoints 指定的用于构建的数据点,Point3D类型,用于表示点的三维坐标,Double类型,用于表示对应的Value值。
	 * @param bLonLat 指定当前地理坐标是否经纬度。
	 * @param clipRegions 指定裁剪的对象。
	 * @return 返回地形面模型
	 */
	public static GeoModel3D buildTIN(HashMap<Point3D, Double> dicPoints, Boolean bLonLat, Geometry clipRegions)
	{
		// Only a null map throws; an empty map reaches the native routine as zero-length arrays.
		if (null == dicPoints)
		{
			String expMes = InternalResource.loadString("dicPoints", "Global_ArgumentNull","ThreeDDesigner_resources" );
			throw new IllegalArgumentException(expMes);
		}
	
		// Without clip geometry the handle stays 0, meaning no clipping.
		long clipHandle = 0;
		if(clipRegions != null)
		{
			clipHandle = InternalHandle.getHandle(clipRegions);
		}
		
		// All four arrays share the map size, so each index holds one point and its value.
		int nLength = dicPoints.size();
		double[] pntX = new double[nLength];
		double[] pntY = new double[nLength];
		double[] pntZ = new double[nLength];
		double[] value = new double[nLength];
		Set<Point3D> key = dicPoints.keySet();
		int count = 0;
		// Keys are visited in HashMap order and each value is read with get; a null value would
		// fail when unboxed to double.
		for (Point3D pnt : key)
		{
			pntX[count] = pnt.getX();
			pntY[count] = pnt.getY();
			pntZ[count] = pnt.getZ();
			value[count] = dicPoints.get(pnt);
			count++;
		}
		GeoModel3D geoModel = null;
		// The boxed bLonLat is unboxed for the native call; a zero handle gives null.
		long handle = ModelBuilder3DNative.jni_BuildTIN(pntX, pntY,pntZ,value, bLonLat, clipHandle);
		if (0 != handle)
		{
			geoModel = (GeoModel3D)InternalGeometry.createInstance(handle);
		}
		return geoModel;

	}
	/**
	 * 获取骨架的凸包。
	 * @param skeleton 被采集凸包的Skeleton
	 * @param matrix 变换矩阵。
	 * @return 返回得到的凸包模型。
	 */
	public static Model convexHull(Skeleton skeleton, Matrix matrix)
	{
		// A null skeleton or matrix gives null instead of throwing.
		if (skeleton == null || matrix == null)
		{
			return null;
		}
		// The matrix is flattened with getArrayValue and passed alongside the skeleton handle.
		long rHandle = ModelBuilder3DNative.jni_ConvexHull4(InternalHandle.getHandle(skeleton), matrix.getArrayValue());
		Model model = null;
		if (0 != rHandle)
		{
			model = InternalModel.createInstance(rHandle);
		}
		return model;
	}
	/**
	 * 计算凹包。
	 * @param pnts 参与计算的顶点数据。
	 * @param bLonLat 标记输入数据的坐标系类型。
	 * @param dConcavity 凹度阈值。
	 * @param dLengthThreshold 长度阈值。
	 * @return  返回计算的到的凹包。
	 */
	static public GeoRegion3D computeConcaveHull(Point3Ds pnts, boolean bLonLat, double dConcavity, double dLengthThreshold)
	{
		// Fewer than three points, or a null list, returns null without a native call.
		if (pnts == null || pnts.getCount() == 0 || pnts.getCount() <= 2)
		{
			return null;
		}
		double[] pntX	= new double[pnts.getCount()];
		double[] pntY	= new double[pnts.getCount()];
		double[] pntZ	= new double[pnts.getCount()];
		// The points are split into parallel coordinate arrays in list order.
		for (int i = 0; i < pnts.getCount(); i++)
		{
			pntX[i] = pnts.getItem(i).getX();
			pntY[i] = pnts.getItem(i).getY();
			pntZ[i] = pnts.getItem(i).getZ();
		}
		GeoRegion3D region = null;
		long resultHandle = ModelBuilder3DNative.jni_ComputeConcaveHull(pntX, pntY, pntZ, bLonLat, dConcavity, dLengthThreshold);
		// Both -1 and 0 from the native routine are treated as failure and give null.
		if (resultHandle == -1 || resultHandle == 0)
		{
			return null;
		}
		else
		{
			region = (GeoRegion3D)InternalGeometry.createInstance(resultHandle);
			return region;
		}
	}

	/**
	 * 对Model按照设置进行包围盒创建。
	 * @param geometry3D 输入Geometry。
	 * @param parameter 包围盒创建参数设置。
	 * @return 创建的包围盒列表。
	 */
	public static ArrayList<GeoModel3D> envelop(Geometry3D geometry3D, EnvelopParameter parameter)
	{
		// A null geometry or parameter gives null instead of throwing.
		if (geometry3D == null || parameter == null)
		{
			return null;
		}
		// Only GeoRegion3D and GeoModel3D inputs are handled; any other Geometry3D returns null.
		if (!(geometry3D instanceof GeoRegion3D) && !(geometry3D instanceof GeoModel3D))
		{
			return null;
		}
		GeoModel3D geoModel3D = null;
		if (geometry3D instanceof GeoRegion3D){
			GeoRegion3D geoRegion3D = (GeoRegion3D)geometry3D;
			// A region is converted to a model using the parameter's own longitude-latitude flag,
			// unlike the deprecated overload's fixed true.
			geoModel3D = geoRegion3D.convertToGeoModel3D(parameter.isLonLat());
		}else{
			geoModel3D = (GeoModel3D)geometry3D;
		}
		// The split-top-side-bottom flag and the stretch height are read from the parameter and
		// passed with the model handle.
		long[] resultHandle = ModelBuilder3DNative.jni_Envelop(InternalHandle.getHandle(geoModel3D), parameter.isSplitTopSideButtom(), parameter.getStretchHeight());
		// A null or empty native result gives null, never an empty list.
		if (resultHandle == null || resultHandle.length == 0)
		{
			return null;
		}
		ArrayList<GeoModel3D> geoModel = new ArrayList<GeoModel3D>();
		for (int i = 0; i < resultHandle.length; i++)
		{
			geoModel.add((GeoModel3D)InternalGeometry.createInstance(resultHandle[i]));
		}

		return geoModel;
	}

	/**
	 * 将指定的Geometry3D构建为网格模型。
	 * @param geometry3D 指定的待构建的几何对象。
	 * @param isLonLat 地理位置是否处于经纬度坐标系。
	 * @param param 构建参数的设置。
	 * @return 得到的构建完的网格模型。
	 */
	public static GeoModel3D tessellate(Geometry3D geometry3D, boolean isLonLat, TessellationParameter param)
	{
		// A null geometry gives null; the handle is then taken without a zero check.
		if (geometry3D == null)
		{
			return null;
		}
		long srcHandle = InternalHandle.getHandle(geometry3D);
		long paramHandle = 0;
		// The tessellation parameter is optional; without it the handle stays 0.
		if (param != null)
		{
			paramHandle = InternalHandle.getHandle(param);
		}

		// Zero from the native routine means no mesh was built, and null is returned.
		long resultHandle = ModelBuilder3DNative.jni_Tessellate(srcHandle, isLonLat, paramHandle);
		if (resultHandle == 0)
		{
			return null;
		}
		GeoModel3D geoModel = (GeoModel3D)InternalGeometry.createInstance(resultHandle);

		return geoModel;
	}

	/**
	 * 基于多个几何剖面进行网格的放样。
	 * @param arrSections 构建放样的参与剖切的面域切面或线切面。
	 * @param isLonLat 地理位置是否处于经纬度坐标系。
	 * @param param 参与切面放样的参数的设置。
	 * @return 返回通过放样生成的网格模型。
	 */
	public static GeoModel3D sectionLoft(ArrayList<Geometry3D> arrSections, boolean isLonLat, SectionLoftParameter param)
	{

		// A null or empty section list, or a null parameter, gives null without a native call.
		if (arrSections == null || arrSections.size() == 0 || param == null)
		{
			return null;
		}
		// Section handles are passed in list order, which is the order in which the native routine
		// receives the sections.
		long[] srcHandles = new long[arrSections.size()];
		for (int i = 0; i < arrSections.size(); i++)
		{
			srcHandles[i] = InternalHandle.getHandle(arrSections.get(i));
		}
		// The parameter's handle travels with the section handles and coordinate flag; zero gives
		// null.
		long resultHandle = ModelBuilder3DNative.jni_SectionLoft(srcHandles, isLonLat, InternalHandle.getHandle(param));
		if (resultHandle == 0)
		{
			return null;
		}
		GeoModel3D geoModel = (GeoModel3D)InternalGeometry.createInstance(resultHandle);
		return geoModel;
	}
	/**
	 * 优化多个骨架。
	 * @param srcModel 需要优化骨架的Model。
	 * @param desModel 优化骨架的结果。
	 * @return 是否执行成功。
	 */
	public static boolean optimizeSkeletons(Model srcModel, Model desModel)
	{
		// Either model null gives false; otherwise both handles go to the native optimizer, and
		// its boolean is returned.
		if (srcModel == null || desModel == null)
		{
			return false;
		}
		return ModelBuilder3DNative.jni_OptimizeSkeletons(InternalHandle.getHandle(srcModel), InternalHandle.getHandle(desModel));
	}
}
