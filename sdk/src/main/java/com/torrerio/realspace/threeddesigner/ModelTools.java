/*
 * Gives static entry points that turn the caller's GeoModel3D objects, datasets, datasources or
 * query parameters into native handles through InternalHandle and pass them to ModelToolsNative.
 * Results come back as booleans or as handles, and handles are wrapped again with InternalGeometry
 * or InternalDatasetVector. Arguments are checked before any native call, and a null or disposed
 * object raises IllegalArgumentException with a message from the ThreeDDesigner_resources bundle.
 * The static initializer loads the native wrapper and verifies the license before any method can
 * run. Native progress reaches registered SteppedListeners through steppedCallBack, which also
 * hands a cancel flag back to the native side.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Environment;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Point3D;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * 工具类，该类提供了一系列对模型进行处理的工具方法。如模型转换、模型矫正、更改模型位置、实例化模型、删除模型等。
 */
public abstract class ModelTools {
	static {
		// Loading the wrapper here puts it in place before the first call into ModelToolsNative
		// from any method of the class.
		Environment.LoadWrapJ();
		// The license field is declared further down but has no initializer, so this value is not
		// reset when the static members are set up in text order.
		license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
	}

	/**
	 * (已过期)将三维模型转换为KML格式（支持Collada、OSGB(倾斜摄影格式)、3DS(3ds Max格式)）
	 * 
	 * @deprecated {@link #geoModel3DsToKML(ArrayList, String, FileFormat)}
	 * @param listGeo
	 *            模型列表
	 * @param kmlFullPath
	 *            kml文件完整路径
	 * @param fileType
	 *            文件类型（Collada、OSGB）
	 * @return 转换结果，true表示转换成功，false表示转换失败。
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public static boolean geoMode3DsToKML(ArrayList<GeoModel3D> listGeo, String kmlFullPath, ModelFileType fileType) {
		if (null == listGeo) {
			String strError = InternalResource.loadString("listGeo", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		// Each model becomes its native handle in list order, so the native side sees the models
		// in the same order as listGeo; an empty list gives a zero-length array.
		long[] mPtrList = new long[listGeo.size()];
		for (int index = 0; index < listGeo.size(); index++) {
			mPtrList[index] = InternalHandle.getHandle(listGeo.get(index));
		}
		// The deprecated ModelFileType is passed as its int value, while the newer overload sends
		// a FileFormat string id to a separate native entry.
		return ModelToolsNative.jni_GeoMode3DsToKML(mPtrList, kmlFullPath, fileType.value());
	}

	/**
	 * 将三维模型转换为KML格式（支持Collada、OSGB）
	 *
	 * @param listGeo
	 *            模型列表
	 * @param kmlFullPath
	 *            kml文件完整路径
	 * @param format
	 *            文件格式
	 * @return 转换结果，true表示转换成功，false表示转换失败。
	 */
	public static boolean geoModel3DsToKML(ArrayList<GeoModel3D> listGeo, String kmlFullPath, FileFormat format) {
		if (null == listGeo) {
			String strError = InternalResource.loadString("listGeo", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		long[] mPtrList = new long[listGeo.size()];
		for (int index = 0; index < listGeo.size(); index++) {
			mPtrList[index] = InternalHandle.getHandle(listGeo.get(index));
		}
		// The handle conversion matches the deprecated overload; only the format argument differs.
		return ModelToolsNative.jni_GeoMode3DsToKML2(mPtrList, kmlFullPath, format.getFormatId());
	}

	/**
	 * 将多个模型合并为一个模型
	 * 
	 * @param listGeoModels
	 *            模型列表
	 */
	public static GeoModel3D compose(ArrayList<GeoModel3D> listGeoModels) {
		if (null == listGeoModels) {
			String strError = InternalResource.loadString("listGeoModels", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		long[] mPtrList = new long[listGeoModels.size()];
		for (int index = 0; index < listGeoModels.size(); index++) {
			mPtrList[index] = InternalHandle.getHandle(listGeoModels.get(index));
		}
		// The native side returns one handle for the merged model, and 0 means nothing was
		// produced; this is reported as null, not as an exception.
		long lPtr = ModelToolsNative.jni_Compose(mPtrList);
		if (lPtr == 0) {
			return null;
		} else {
			return (GeoModel3D) InternalGeometry.createInstance(lPtr);
		}
	}

	/**
	 * 模型平移
	 * 
	 * @param listGeoModels
	 *            要进行平移的模型列表
	 * @param dbX
	 *            x轴平移量
	 * @param dbY
	 *            y轴平移量
	 * @param dbZ
	 *            z轴平移量
	 */
	public static ArrayList<GeoModel3D> translate(ArrayList<GeoModel3D> listGeoModels, double dbX, double dbY, double dbZ) {
		if (null == listGeoModels) {
			String strError = InternalResource.loadString("listGeoModels", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		// An empty list returns null before any native call, so callers must be ready for null as
		// well as for a list.
		if (listGeoModels.size() == 0) {
			return null;
		}

		// 所有模型的经纬度类型必须一致
		boolean isLonLat = listGeoModels.get(0).isLonLat();
		// Every later model is compared with the first one; for example, with models [lon/lat,
		// lon/lat, planar] the check at index 2 throws before any handle reaches native code.
		for (int index = 1; index < listGeoModels.size(); index++) {
			if (listGeoModels.get(index).isLonLat() != isLonLat) {
				String strError = InternalResource.loadString("listGeoModels", "ArgumentInvalid", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(strError);
			}
		}

		long[] mPtrList = new long[listGeoModels.size()];
		for (int index = 0; index < listGeoModels.size(); index++) {
			mPtrList[index] = InternalHandle.getHandle(listGeoModels.get(index));
		}
		// A null array from native code becomes a null result; otherwise each returned handle is
		// wrapped in a new GeoModel3D, in the order in which the handles were returned.
		long[] lPtr = ModelToolsNative.jni_Translate(mPtrList, dbX, dbY, dbZ);
		if (lPtr == null) {
			return null;
		} else {
			ArrayList<GeoModel3D> listGeo = new ArrayList<GeoModel3D>();
			for (int index = 0; index < lPtr.length; index++) {
				listGeo.add((GeoModel3D) InternalGeometry.createInstance(lPtr[index]));
			}
			mPtrList = null;
			lPtr = null;
			return listGeo;
		}
	}

	/**
	 * 模型以基准点为转换中心，进行平移
	 * 
	 * @param pntBase
	 *            基准点
	 * @param listGeoModels
	 *            要进行平移的模型列表
	 * @param dbX
	 *            x轴平移量
	 * @param dbY
	 *            y轴平移量
	 * @param dbZ
	 *            z轴平移量
	 */
	public static ArrayList<GeoModel3D> translate(Point3D pntBase, ArrayList<GeoModel3D> listGeoModels, double dbX, double dbY, double dbZ) {
		if (null == listGeoModels) {
			String strError = InternalResource.loadString("listGeoModels", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		// A null base point is treated like an empty list and returns null, while a null list
		// throws above.
		if (listGeoModels.size() == 0 || pntBase == null) {
			return null;
		}

		// 所有模型的经纬度类型必须一致
		boolean isLonLat = listGeoModels.get(0).isLonLat();
		for (int index = 1; index < listGeoModels.size(); index++) {
			if (listGeoModels.get(index).isLonLat() != isLonLat) {
				String strError = InternalResource.loadString("listGeoModels", "ArgumentInvalid", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(strError);
			}
		}

		long[] mPtrList = new long[listGeoModels.size()];
		for (int index = 0; index < listGeoModels.size(); index++) {
			mPtrList[index] = InternalHandle.getHandle(listGeoModels.get(index));
		}
		// The base point crosses to native code as three separate coordinates, ahead of the handle
		// array.
		long[] lPtr = ModelToolsNative.jni_Translate2(pntBase.getX(), pntBase.getY(), pntBase.getZ(), mPtrList, dbX, dbY, dbZ);
		if (lPtr == null) {
			return null;
		} else {
			ArrayList<GeoModel3D> listGeo = new ArrayList<GeoModel3D>();
			for (int index = 0; index < lPtr.length; index++) {
				listGeo.add((GeoModel3D) InternalGeometry.createInstance(lPtr[index]));
			}

			mPtrList = null;
			lPtr = null;
			return listGeo;
		}
	}

	/**
	 * 矫正模型的 T 型结构
	 * 
	 * @param model
	 *            待矫正的模型
	 */
	public static GeoModel3D repairTJunction(GeoModel3D model) {
		if (model == null) {
			return null;
		}
		GeoModel3D mCurve;
		// The repair works on a clone, so the caller's model keeps its geometry and only the
		// returned object carries the change.
		mCurve = model.clone();
		long exbjlong = InternalHandle.getHandle(mCurve);
		// A zero handle means the clone has no native object behind it, and this is reported as a
		// disposed-object error.
		if (0 != exbjlong) {
			long result = ModelToolsNative.jni_TJunctionRepair(exbjlong);
			// Success is shown by the native call returning the same handle it was given; then the
			// modified clone is returned, and any other value gives null.
			if (result == exbjlong) {
				return mCurve;
			} else {
				return null;
			}
		} else {
			String strError = InternalResource.loadString("GeoModel3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}
	}

	/**
	 * 移除模型多余共线点
	 * 
	 * @param model
	 *            待移除的模型
	 */
	public static GeoModel3D removeCollinearPoint(GeoModel3D model) {
		if (model == null) {
			return null;
		}
		GeoModel3D mCurve;
		// Like repairTJunction, this clones the model, passes the clone's handle to native code
		// and returns the clone only if the same handle comes back.
		mCurve = model.clone();
		long exbjlong = InternalHandle.getHandle(mCurve);
		if (0 != exbjlong) {
			long result = ModelToolsNative.jni_CollinearPointRemove(exbjlong);
			if (result == exbjlong) {
				return mCurve;
			} else {
				return null;
			}
		} else {
			String strError = InternalResource.loadString("GeoModel3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}
	}

	/**
	 * 模型旋转
	 * 
	 * @param listGeoModels
	 *            待进行旋转的模型列表
	 * @param rotatePoint
	 *            模型旋转的基准点
	 * @param dXAngle
	 *            x轴旋转角度
	 * @param dYAngle
	 *            y轴旋转角度
	 * @param dZAngle
	 *            z轴旋转角度
	 */
	public static ArrayList<GeoModel3D> rotate(ArrayList<GeoModel3D> listGeoModels, Point3D rotatePoint, double dXAngle, double dYAngle, double dZAngle) {
		if (null == listGeoModels) {
			String strError = InternalResource.loadString("listGeoModels", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		if (listGeoModels.size() == 0) {
			return null;
		}

		// Unlike translate, rotate does not check that all models share the same isLonLat setting
		// before the handles are passed on.
		long[] mPtrList = new long[listGeoModels.size()];
		for (int index = 0; index < listGeoModels.size(); index++) {
			mPtrList[index] = InternalHandle.getHandle(listGeoModels.get(index));
		}

		// The rotation centre goes over as x, y, z before the three angles; a null array from
		// native code gives a null result, otherwise one new GeoModel3D is made per handle.
		long[] lPtr = ModelToolsNative.jni_Rotate(mPtrList, rotatePoint.getX(), rotatePoint.getY(), rotatePoint.getZ(), dXAngle, dYAngle, dZAngle);
		if (lPtr == null) {
			return null;
		} else {
			ArrayList<GeoModel3D> listGeo = new ArrayList<GeoModel3D>();
			for (int index = 0; index < lPtr.length; index++) {
				listGeo.add((GeoModel3D) InternalGeometry.createInstance(lPtr[index]));
			}

			mPtrList = null;
			lPtr = null;
			return listGeo;
		}
	}

	/**
	 * 实例化、引用模型
	 * 
	 * @param datasetVectorSrc
	 *            模型矢量数据集
	 * @param datasourceDes
	 *            目的数据源
	 * @param name
	 *            实例化后的模型矢量数据集
	 * @return 实例化成功，则返回 true ，否则返回 false。
	 */
	public static boolean instanceDatasetModel(DatasetVector datasetVectorSrc, Datasource datasourceDes, String name) {
		if (datasetVectorSrc == null) {
			String strError = InternalResource.loadString("datasetVectorSrc", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		// Both inputs must be non-null and still backed by a native object, so a disposed dataset
		// or datasource fails here and not inside native code.
		long srcHandle = InternalHandle.getHandle(datasetVectorSrc);
		if (srcHandle == 0) {
			String strError = InternalResource.loadString("datasetVectorSrc", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		if (datasourceDes == null) {
			String strError = InternalResource.loadString("datasourceDes", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		long desHandle = InternalHandle.getHandle(datasourceDes);
		if (desHandle == 0) {
			String strError = InternalResource.loadString("datasourceDes", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		boolean bret = false;
		// A non-zero return is the handle of the new instanced dataset that is named name and
		// created in datasourceDes; 0 leaves the result false.
		long ptr = ModelToolsNative.jni_InstanceDatasetModel(srcHandle, desHandle, name);
		if (ptr != 0) {
			bret = true;
			// The new dataset is wrapped and registered in the Datasets collection of
			// datasourceDes on the Java side.
			DatasetVector datasetVector = InternalDatasetVector.createInstance(ptr, datasourceDes);

			InternalDatasets.add(datasourceDes.getDatasets(), datasetVector);
		}

		return bret;
	}

	/**
	 * 获取实例化模型使用信息
	 * 
	 * @param dtModel
	 *            实例化模型
	 * @param dicSkeleton
	 *            骨骼信息
	 * @param dicMaterial
	 *            材质信息
	 * @param dicTexture
	 *            纹理信息
	 */
	public static void getInstanceInfo(DatasetVector dtModel, HashMap<String, Integer> dicSkeleton, HashMap<String, Integer> dicMaterial, HashMap<String, Integer> dicTexture) {
		if (dtModel == null) {
			String strError = InternalResource.loadString("dtModel", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		long   srcHandle = InternalHandle.getHandle(dtModel);
		if (srcHandle == 0) {
			String strError = InternalResource.loadString("dtModel", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		if (dicSkeleton == null) {
			String strError = InternalResource.loadString("dicSkeleton", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		if (dicMaterial == null) {
			String strError = InternalResource.loadString("dicMaterial", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		if (dicTexture == null) {
			String strError = InternalResource.loadString("dicTexture", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		// The read takes two native steps: the first fills stateSize with the skeleton, material
		// and texture counts and returns a pointer array; the second fills arrays of exactly those
		// sizes. For example, counts {2, 0, 5} give two skeleton pairs, no material pairs and five
		// texture pairs.
		int[]   stateSize = new int[3];
		long[] pSizePtr = ModelToolsNative.jni_GetInstanceInfo(srcHandle, stateSize);

		String[] skeletonKeys = new String[stateSize[0]];
		int[] skeletonStates = new int[stateSize[0]];

		String[] materialKeys = new String[stateSize[1]];
		int[] materialStates = new int[stateSize[1]];

		String[] textureKeys = new String[stateSize[2]];
		int[] textureStates = new int[stateSize[2]];

		ModelToolsNative.jni_GetInstanceInfo2(pSizePtr, skeletonKeys, skeletonStates, materialKeys, materialStates, textureKeys, textureStates);

		// Entries are added with put, so keys already in the caller's maps are overwritten and
		// other entries stay; the maps are not cleared first.
		for (int i = 0; i < skeletonKeys.length; i++) {
			dicSkeleton.put(skeletonKeys[i],skeletonStates[i]);
		}

		for (int i = 0; i < materialKeys.length; i++) {
			dicMaterial.put(materialKeys[i], materialStates[i]);
		}

		for (int i = 0; i < textureKeys.length; i++) {
			dicTexture.put(textureKeys[i], textureStates[i]);
		}
	}


	/**
	 * Holds the license verification result set once by the static initializer.
	 */
	private static License license;
	
	/**
	 * 删除模型
	 * 
	 * @param datasetVector
	 *            模型矢量数据集
	 * @param deleteParam
	 *            删除的附加参数
	 * @return true删除成功 false删除失败
	 */
	public static boolean delete(DatasetVector datasetVector, QueryParameter deleteParam) {
		if (datasetVector == null) {
			String strError = InternalResource.loadString("datasetVector", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		long srcHandle = InternalHandle.getHandle(datasetVector);
		if (srcHandle == 0) {
			String strError = InternalResource.loadString("datasetVector", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		if (deleteParam == null) {
			String strError = InternalResource.loadString("deleteParam", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		// The query parameter is also sent as a handle, so a disposed parameter is refused the
		// same way as a disposed dataset.
		long desHandle = InternalHandle.getHandle(deleteParam);
		if (desHandle == 0) {
			String strError = InternalResource.loadString("deleteParam", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(strError);
		}

		// The native delete's boolean is returned unchanged to the caller.
		return ModelToolsNative.jni_Delete(srcHandle, desHandle);
	}

	/**
	 * 添加步进事件监听器
	 * 
	 * @param l
	 *            要添加的监听器。
	 */
	public synchronized static void addSteppedListener(SteppedListener l) {
		// The listener list is created lazily on the first registration; these methods synchronize
		// on the class.
		if (steppedListeners == null) {
			steppedListeners = new Vector<SteppedListener>();
		}

		// Duplicates are skipped, so a listener added twice is notified once per step and one
		// remove call unregisters it.
		if (!steppedListeners.contains(l)) {
			steppedListeners.add(l);
		}
	}

	/**
	 * 移除步进事件监听器
	 * 
	 * @param l
	 *            要移除的监听器。
	 */
	public static synchronized void removeSteppedListener(SteppedListener l) {
		if (steppedListeners != null && steppedListeners.contains(l)) {
			steppedListeners.remove(l);
		}
	}

	/**
	 * 用于内部调用
	 */
	static void steppedCallBack(int percent, long remainTime, String title, String message, long cancelHandle) {
		// A fresh Object is the event source, since static code has no instance to pass.
		Object obj = new Object();

		String progressID = "ModelTools";
		// cancelHandle refers to a native boolean: its current value seeds the event, listeners
		// may change it through the event, and the final value is written back so the native
		// operation can see a cancel request.
		boolean cancel = InternalToolkitThreeDDesigner.getHandleBooleanValue(cancelHandle);
		SteppedEvent ev = new SteppedEvent(obj, percent, remainTime, title, message, progressID, cancel);
		fireStepped(ev);
		InternalToolkitThreeDDesigner.setHandleBooleanValue(cancelHandle, ev.getCancel());
	}

	/**
	 * Listeners run on the calling thread in the order they were registered; the count is read
	 * once before the loop starts.
	 */
	protected static void fireStepped(SteppedEvent ev) {
		if (steppedListeners != null) {

			Vector<SteppedListener> listeners = steppedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).stepped(ev);
			}
		}
	}

	/**
	 * 用于内部调用
	 */
	private transient static Vector<SteppedListener> steppedListeners;


	/**
	 * The dataset's handle and the output path go straight to native code, and the native boolean
	 * is returned unchanged.
	 */
	public static boolean GenerateMaterialAsset(DatasetVector datasetVector, String strOutput) {
		boolean result = false;
		long datasetVectorHandle = InternalHandle.getHandle(datasetVector);
		result = ModelToolsNative.jni_GenerateMaterialAsset(datasetVectorHandle, strOutput);
		return result;
	}
}
