/*
 * Builds three-dimensional volume datasets by interpolating scattered values from a 3D point
 * dataset, a recordset of one, a TIM object, or plain point and value arrays. Each deprecated
 * overload forwards to its listener-taking twin. Those twins register their progress listeners
 * with SteppedHelper, check the module licence and the arguments, and then call a native routine
 * that writes the volume into the target datasource. The returned handle is wrapped as a
 * DatasetVolume and added to that datasource's dataset collection, and the listeners are removed
 * in a finally block. Empty bounds and non-positive resolutions in the parameter object are filled
 * in only for the duration of a call, and steppedCallBack relays progress to the shared static
 * listener list.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoTIM;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedHelper;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Toolkit;

import java.util.Vector;

/*
 * 三维插值分析工具类
 */
public class Interpolator3D {
	// 三维空间分析模块的许可
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D
					.getRealspaceSpatialAnalystProducts()));

	/**
	 * 基于点矢量数据进行空间插值,得三维体数据。
	 * 
	 * @param parameter
	 *            插值分析的参数。
	 * @param interpolatedPoint
	 *            要进行插值的点矢量数据集。
	 * @param zValueFieldName
	 *            要进行插值的点数据集中的字段名称。
	 * @param zValueScale
	 *            高程值缩放比例。
	 * @param targetDatasource
	 *            存放结果的数据源。
	 * @param targetDatasetName
	 *            目标数据集名称。
	 * @param pixelFormat
	 *            结果体数据的像素类型。
	 * @return 返回结果数据集
	 */
	@Deprecated
	public static DatasetVolume interpolate(InterpolationParameter3D parameter, DatasetVector interpolatedPoint,
			String zValueFieldName, double zValueScale, Datasource targetDatasource, String targetDatasetName,
			PixelFormat pixelFormat) {
		// The cast makes the varargs array hold one null element; a bare null would be passed as
		// the array itself.
		return interpolate(parameter, interpolatedPoint, zValueFieldName, zValueScale, targetDatasource,
				targetDatasetName, pixelFormat, (SteppedListener) null);
	}

	/**
	 * 基于点矢量数据进行空间插值,得三维体数据。
	 * 
	 * @param parameter
	 *            插值分析的参数。
	 * @param interpolatedPoint
	 *            要进行插值的点矢量数据集。
	 * @param zValueFieldName
	 *            要进行插值的点数据集中的字段名称。
	 * @param zValueScale
	 *            高程值缩放比例。
	 * @param targetDatasource
	 *            存放结果的数据源。
	 * @param targetDatasetName
	 *            目标数据集名称。
	 * @param pixelFormat
	 *            结果体数据的像素类型。
	 * @return 返回结果数据集
	 */

	public static DatasetVolume interpolate(InterpolationParameter3D parameter, DatasetVector interpolatedPoint,
			String zValueFieldName, double zValueScale, Datasource targetDatasource, String targetDatasetName,
			PixelFormat pixelFormat, SteppedListener... listeners) {
		try {
			// Listeners are registered before any check so that the finally block always has a
			// matching registration to remove, even when validation throws.
			SteppedHelper.addListeners(listeners);

			// Only POINT3D datasets are accepted, so 2D point datasets are rejected here. A null
			// dataset fails on this call with a NullPointerException.
			if (!interpolatedPoint.getType().equals(DatasetType.POINT3D)) {
				throw new IllegalArgumentException(
						InternalResource.loadString("interpolatedPoint", "Interpolator_UnsupportedDatasetType", "spatialanalyst3d_resources"));
			}

			// This method owns the recordset it opens and disposes of it once the recordset
			// overload has returned. The caller's dataset is left open.
			Recordset recordset = interpolatedPoint.getRecordset(false, CursorType.STATIC);

			// Delegates to the deprecated recordset overload, which in turn calls the
			// listener-taking version with a single null listener. All validation and the native
			// call therefore live in that version.
			DatasetVolume result = interpolate(parameter, recordset, zValueFieldName, zValueScale, targetDatasource,
					targetDatasetName, pixelFormat);

			recordset.dispose();

			return result;
		} finally {
			SteppedHelper.removeListeners(listeners);
		}
	}

	/**
	 * 基于点数据集所在的数据集内的一部分记录进行空间插值,得到体数据集。
	 * 
	 * @param parameter
	 *            插值分析的参数。
	 * @param interpolatedPointRecordset
	 *            要进行插值的点数据集中的一部分记录集。
	 * @param zValueFieldName
	 *            要进行插值的点数据集中的字段名称。
	 * @param zValueScale
	 *            高程值缩放比例。
	 * @param targetDatasource
	 *            存放结果的数据源。
	 * @param targetDatasetName
	 *            目标数据集名称。
	 * @param pixelFormat
	 *            结果体数据的像素类型。
	 * @return 返回结果数据集
	 */
	@Deprecated
	public static DatasetVolume interpolate(InterpolationParameter3D parameter, Recordset interpolatedPointRecordset,
			String zValueFieldName, double zValueScale, Datasource targetDatasource, String targetDatasetName,
			PixelFormat pixelFormat) {
		return interpolate(parameter, interpolatedPointRecordset, zValueFieldName, zValueScale, targetDatasource,
				targetDatasetName, pixelFormat, (SteppedListener) null);
	}

	/**
	 * 基于点数据集所在的数据集内的一部分记录进行空间插值,得到体数据集。
	 * 
	 * @param parameter
	 *            插值分析的参数。
	 * @param interpolatedPointRecordset
	 *            要进行插值的点数据集中的一部分记录集。
	 * @param zValueFieldName
	 *            要进行插值的点数据集中的字段名称。
	 * @param zValueScale
	 *            高程值缩放比例。
	 * @param targetDatasource
	 *            存放结果的数据源。
	 * @param targetDatasetName
	 *            目标数据集名称。
	 * @param pixelFormat
	 *            结果体数据的像素类型。
	 * @return 返回结果数据集
	 */

	public static DatasetVolume interpolate(InterpolationParameter3D parameter, Recordset interpolatedPointRecordset,
			String zValueFieldName, double zValueScale, Datasource targetDatasource, String targetDatasetName,
			PixelFormat pixelFormat, SteppedListener... listeners) {
		try {
			SteppedHelper.addListeners(listeners);
			// Fails with IllegalStateException before any argument is examined if the shared
			// licence does not verify.
			checkLicense();
			// At least one slice altitude is required. A null parameter has no explicit check and
			// fails on this call.
			if (parameter.getSliceAltitudes().length < 1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("SliceAltitudes", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}
			// A zero native handle means the recordset has already been disposed, so it is treated
			// the same as null.
			if (interpolatedPointRecordset == null
					|| InternalHandle.getHandle(interpolatedPointRecordset) == 0L) {
				throw new NullPointerException(
						InternalResource.loadString("interpolatedPoint", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			// The type check runs on the recordset's source dataset, because a recordset has no
			// geometry type of its own.
			DatasetVector interpolatedPoint = interpolatedPointRecordset.getDataset();

			if (!interpolatedPoint.getType().equals(DatasetType.POINT3D)) {
				throw new IllegalArgumentException(
						InternalResource.loadString("interpolatedPoint", "Interpolator_UnsupportedDatasetType", "spatialanalyst3d_resources"));
			}

			// Every pixel format except BIT64 is passed through to native code as its UGC enum
			// value.
			if (pixelFormat.equals(PixelFormat.BIT64)) {
				throw new IllegalArgumentException(InternalResource.loadString("pixelFormat",
						"InterPolator_UnsupportedPixelFormat", "spatialanalyst3d_resources"));
			}

			if (interpolatedPointRecordset.getFieldInfos().indexOf(zValueFieldName) == -1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst3d_resources"));
			}

			FieldInfo zValueFieldInfo = interpolatedPointRecordset.getFieldInfos().get(zValueFieldName);

			// Only numeric fields are accepted: DOUBLE, SINGLE, INT16, INT32 and INT64. A text or
			// date field, for example, is rejected even though it exists.
			if (zValueFieldInfo == null
					|| (zValueFieldInfo.getType() != FieldType.DOUBLE && zValueFieldInfo.getType() != FieldType.INT16
							&& zValueFieldInfo.getType() != FieldType.INT32 && zValueFieldInfo.getType() != FieldType.INT64 && zValueFieldInfo
								.getType() != FieldType.SINGLE)) {
				throw new IllegalArgumentException(
						InternalResource.loadString("zValueFieldName", "InterPolator_UnsupportedFieldType", "spatialanalyst3d_resources"));
			}

			// A datasource whose native handle is zero has been released and is reported as a null
			// argument.
			if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
				throw new NullPointerException(
						InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			if (targetDatasetName == null) {
				throw new NullPointerException(
						InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			// 判断数据集名字是否合法
			if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
				throw new IllegalArgumentException(
						InternalResource.loadString("targetDatasetName", "Global_DatasetNameInvalid", "spatialanalyst3d_resources"));
			}

			// An empty bounds rectangle is replaced by the dataset's full extent for the native
			// call and restored afterwards, so the caller's parameter object comes back unchanged.
			boolean isEmpty = parameter.getBounds().isEmpty();
			if (isEmpty) {
				parameter.setBounds(interpolatedPoint.getBounds());
			}

			// 分辨率为0或负数时，临时使用默认分辨率
			boolean flag = false;
			double tempResolution = parameter.getResolution();
			// Worked example: bounds 1000 wide and 250 high give min(250, 1000) / 500 = 0.5 as the
			// default resolution.
			if (Toolkit.isZero(parameter.getResolution()) || parameter.getResolution() < 0) {
				flag = true;
				parameter.setResolution(Math.min(parameter.getBounds().getHeight(), parameter.getBounds().getWidth()) / 500);
			}

			// The native routine reads the bounds and resolution from the parameter object, so
			// both must be set before this call. It returns a handle to the new volume, or 0 when
			// nothing was produced.
			long dataHandle = Interpolation3DNative.jni_Interpolate(InternalHandle.getHandle(parameter),
					InternalHandle.getHandle(interpolatedPointRecordset), zValueFieldName, zValueScale,
					InternalHandle.getHandle(targetDatasource), targetDatasetName,
					InternalEnum.getUGCValue(pixelFormat), true);

			// 恢复参数原来的空范围
			if (isEmpty) {
				parameter.setBounds(Rectangle2D.getEMPTY());
			}

			// Puts back the caller's original zero or negative resolution, so the default stays
			// local to this call.
			if (flag) {
				parameter.setResolution(tempResolution);
			}

			DatasetVolume result = null;
			// A zero handle makes the method return null instead of throwing, so callers must
			// check the result.
			if (dataHandle != 0L) {
				result = InternalDatasetVolume.createInstance(dataHandle, targetDatasource);
				// Registers the wrapper in the datasource's dataset collection so the new volume
				// can be found there by name.
				InternalDatasets.add(targetDatasource.getDatasets(), result);
			}

			// Referencing the parameter and recordset after the native call keeps both Java
			// objects reachable until the call has returned, so their native objects are not
			// released in the middle of interpolation.
			InternalHandleDisposable.makeSureNativeObjectLive(parameter);
			InternalHandleDisposable.makeSureNativeObjectLive(interpolatedPointRecordset);

			return result;
		} finally {
			SteppedHelper.removeListeners(listeners);
		}
	}

	/**
	 * 基于TIM对象进行插值，得到三维体数据集，结果存放在目标数据源中。
	 * 
	 * @param parameter
	 *            插值参数设置类
	 * @param tim
	 *            地理数据
	 * @param targetDatasource
	 *            数据存储的目标数据源
	 * @param targetDatasetName
	 *            待结果存储的体数据集的名称
	 * @param pixelFormat
	 *            输出体数据集像素格式
	 * @return 返回的是一个体数据集
	 */
	@Deprecated
	public static DatasetVolume interpolate(InterpolationParameter3D parameter, GeoTIM tim, Datasource targetDatasource,
			String targetDatasetName, PixelFormat pixelFormat) {
		return interpolate(parameter, tim, targetDatasource, targetDatasetName, pixelFormat, (SteppedListener) null);
	}

	/**
	 * 基于TIM对象进行插值，得到三维体数据集，结果存放在目标数据源中。
	 * 
	 * @param parameter
	 *            插值参数设置类
	 * @param tim
	 *            地理数据
	 * @param targetDatasource
	 *            数据存储的目标数据源
	 * @param targetDatasetName
	 *            待结果存储的体数据集的名称
	 * @param pixelFormat
	 *            输出体数据集像素格式
	 * @return 返回的是一个体数据集
	 */

	public static DatasetVolume interpolate(InterpolationParameter3D parameter, GeoTIM tim, Datasource targetDatasource,
			String targetDatasetName, PixelFormat pixelFormat, SteppedListener... listeners) {
		try {
			SteppedHelper.addListeners(listeners);
			checkLicense();
			// Unlike the other overloads, this one checks the parameter for null explicitly,
			// before reading its slice altitudes.
			if (parameter == null) {
				throw new NullPointerException(
						InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			if (parameter.getSliceAltitudes().length < 1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("SliceAltitudes", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			if (tim == null) {
				throw new NullPointerException(InternalResource.loadString("tim", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			long timHandle = InternalHandle.getHandle(tim);

			// A TIM with a zero handle has been disposed and is rejected with a distinct message.
			if (timHandle == 0L) {
				throw new NullPointerException(
						InternalResource.loadString("tim", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources"));
			}

			if (targetDatasource == null) {
				throw new NullPointerException(
						InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);

			// The datasource must have a live handle and also be open. A closed datasource is
			// rejected even though its handle is non-zero.
			if (targetDatasourceHandle == 0L || !targetDatasource.isOpened()) {
				throw new NullPointerException(
						InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources"));
			}

			if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
				throw new IllegalArgumentException(
						InternalResource.loadString("targetDatasetName", "Global_DatasetNameInvalid", "spatialanalyst3d_resources"));
			}

			if (pixelFormat == PixelFormat.BIT64) {
				throw new IllegalArgumentException(InternalResource.loadString("pixelFormat",
						"InterPolator_UnsupportedPixelFormat", "spatialanalyst3d_resources"));
			}

			// The bounds and resolution are passed as they stand, with no defaulting, and no z
			// scale is applied to TIM input.
			long timVolumeDatasetHandle = Interpolation3DNative.jni_Interpolate2(InternalHandle.getHandle(parameter),
					timHandle, targetDatasourceHandle, targetDatasetName, InternalEnum.getUGCValue(pixelFormat));

			DatasetVolume timVolumeDataset = null;
			// As in the other overloads, a zero handle yields a null result rather than an
			// exception.
			if (timVolumeDatasetHandle != 0L) {
				timVolumeDataset = InternalDatasetVolume.createInstance(timVolumeDatasetHandle, targetDatasource);
				// 进行数据集的添加
				InternalDatasets.add(targetDatasource.getDatasets(), timVolumeDataset);
			}

			return timVolumeDataset;
		} finally {
			SteppedHelper.removeListeners(listeners);
		}
	}

	@Deprecated
	public static DatasetVolume interpolate(InterpolationParameter3D parameter, Point3D[] points, double[] values,
			PrjCoordSys prjCoordSys, double zValueScale, Datasource targetDatasource, String targetDatasetName,
			PixelFormat pixelFormat) {
		return interpolate(parameter, points, values, prjCoordSys, zValueScale, targetDatasource, targetDatasetName,
				pixelFormat, (SteppedListener) null);
	}

	/**
	 * 根据给出的散点及其值和插值分析参数，计算插值后的体数据集。返回值是一个体数据集。
	 * 
	 * 该方法将插值得到三维体结果保存在指定的结果数据集中， 空间插值分析需要对出现异常时进行处理：
	 * 输入点的三维坐标个数必须与输入点的高程值个数一致，否则抛出异常。
	 * 
	 * @param parameter
	 *            插值分析参数对象。
	 * @param points
	 *            插值点集合。
	 * @param values
	 *            插值点的高程值集合。
	 * @param prjCoordSys
	 * 
	 *            插值点的投影信息
	 * @param zValueScale
	 *            插值点的高程值缩放比例。
	 * @param targetDatasource
	 *            插值结果数据集所在的数据源。
	 * @param targetDatasetName
	 *            插值结果数据集名称。
	 * @param pixelFormat
	 *            输出体数据集像素格式
	 * @return 返回的是一个插值后的体数据集
	 */

	public static DatasetVolume interpolate(InterpolationParameter3D parameter, Point3D[] points, double[] values,
			PrjCoordSys prjCoordSys, double zValueScale, Datasource targetDatasource, String targetDatasetName,
			PixelFormat pixelFormat, SteppedListener... listeners) {
		try {
			SteppedHelper.addListeners(listeners);
			checkLicense();
			if (parameter.getSliceAltitudes().length < 1) {
				throw new IllegalArgumentException(
						InternalResource.loadString("SliceAltitudes", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}
			// An empty array is rejected the same way as a null one, with a NullPointerException.
			if (points == null || points.length == 0) {
				throw new NullPointerException(
						InternalResource.loadString("points", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			if (values == null || values.length == 0) {
				throw new NullPointerException(
						InternalResource.loadString("values", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			if (pixelFormat.equals(PixelFormat.BIT64)) {
				throw new IllegalArgumentException(InternalResource.loadString("pixelFormat",
						"InterPolator_UnsupportedPixelFormat", "spatialanalyst3d_resources"));
			}

			// Each point needs exactly one value. For example, three points with two values are
			// rejected.
			if (points.length != values.length) {
				throw new IllegalArgumentException(
						InternalResource.loadString("points values", "CountMustEqual", "spatialanalyst3d_resources"));
			}

			if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
				throw new NullPointerException(
						InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			if (targetDatasetName == null) {
				throw new NullPointerException(
						InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			// 判断数据集名字是否合法
			if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
				throw new IllegalArgumentException(
						InternalResource.loadString("targetDatasetName", "Global_DatasetNameInvalid", "spatialanalyst3d_resources"));
			}

			// Only an exact zero scale is rejected. Negative scales are passed on unchanged.
			if (zValueScale == 0d) {
				throw new NullPointerException(
						InternalResource.loadString("zValueScale", "GlobalGreaterThanZero", "spatialanalyst3d_resources"));
			}

			// A projection is required here because raw points carry no coordinate system, unlike
			// a dataset.
			if (prjCoordSys == null || InternalHandle.getHandle(prjCoordSys) == 0L) {
				throw new IllegalArgumentException(
						InternalResource.loadString("prjCoordSys", "Global_ArgumentNull", "spatialanalyst3d_resources"));
			}

			// 将点结构体转换为x,y,z三个数组,以传入jni接口
			double pointsX[] = new double[points.length];
			// Native code takes separate coordinate arrays, so the points are split into parallel
			// x, y and z arrays that share the same index.
			double pointsY[] = new double[points.length];
			double pointsZ[] = new double[points.length];
			// The loop bound can be values.length because the equality check above guarantees it
			// equals points.length.
			for (int i = 0; i < values.length; ++i) {
				pointsX[i] = points[i].getX();
				pointsY[i] = points[i].getY();
				pointsZ[i] = points[i].getZ();
			}

			boolean isEmpty = parameter.getBounds().isEmpty();
			if (isEmpty) {
				// Worked example: the points (1,5), (4,2) and (3,9) give left 1, right 4, bottom 2
				// and top 9. Only x and y contribute; z is ignored when computing the extent.
				double left = pointsX[0], right = pointsX[0], bottom = pointsY[0], top = pointsY[0];
				for (int i = 1; i < points.length; ++i) {
					left = Math.min(left, pointsX[i]);
					right = Math.max(right, pointsX[i]);
					bottom = Math.min(bottom, pointsY[i]);
					top = Math.max(top, pointsY[i]);
				}
				// Rectangle2D is constructed in the order left, bottom, right, top. The extent is
				// cleared again after the native call.
				parameter.setBounds(new Rectangle2D(left, bottom, right, top));
			}

			// 分辨率为0或负数时，临时使用默认分辨率
			boolean flag = false;
			double tempResolution = parameter.getResolution();
			if (Toolkit.isZero(parameter.getResolution()) || parameter.getResolution() < 0) {
				flag = true;
				// If every point shares one x or one y value, the width or height is zero, and so
				// is this default resolution.
				parameter.setResolution(Math.min(parameter.getBounds().getHeight(), parameter.getBounds().getWidth()) / 500);
			}

			// Passed as the last argument of the native call; the dataset and recordset overloads
			// pass true in the same position.
			boolean inMemory = true;

			long dataHandle = Interpolation3DNative.jni_Interpolate3(InternalHandle.getHandle(parameter), pointsX,
					pointsY, pointsZ, values, InternalHandle.getHandle(prjCoordSys), zValueScale,
					InternalHandle.getHandle(targetDatasource), targetDatasetName,
					InternalEnum.getUGCValue(pixelFormat), inMemory);
			if (isEmpty) {
				parameter.setBounds(Rectangle2D.getEMPTY());
			}

			if (flag) {
				parameter.setResolution(tempResolution);
			}

			DatasetVolume result = null;
			if (dataHandle != 0L) {
				result = InternalDatasetVolume.createInstance(dataHandle, targetDatasource);
				InternalDatasets.add(targetDatasource.getDatasets(), result);
			}

			// Only the parameter needs to be kept reachable here, because the point data was
			// copied into plain arrays.
			InternalHandleDisposable.makeSureNativeObjectLive(parameter);

			return result;
		} finally {
			SteppedHelper.removeListeners(listeners);
		}
	}

	private Interpolator3D() {
		// 此处为空，防止构造该类
	}

	/**
	 * Shared by all callers of the class. Additions and removals are synchronized on the class,
	 * and the list is created only when the first listener is added.
	 */
	private static transient Vector steppedListeners = null;

	/**
	 * Adding the same listener twice has no effect, so each listener is notified at most once per
	 * event.
	 */
	public static synchronized void addSteppedListener(SteppedListener listener) {
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.addElement(listener);
		}
	}

	/**
	 * Removing a listener that was never added, or removing one before any list exists, does
	 * nothing.
	 */
	public static synchronized void removeSteppedListener(SteppedListener listener) {
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.removeElement(listener);
		}
	}

	/**
	 * The size is read once before the loop, and each listener is called in the order it was
	 * added. An exception from one listener stops delivery to the rest.
	 */
	protected static void fireStepped(SteppedEvent e) {
		if (steppedListeners != null) {
			Vector targets = steppedListeners;
			int size = targets.size();
			for (int i = 0; i < size; i++) {
				SteppedListener target = (SteppedListener) targets.elementAt(i);
				target.stepped(e);
			}
		}
	}

	/**
	 * <p>
	 * 计算时的进度回调函数。
	 * </p>
	 * 
	 * @param percent
	 *            代表进度.
	 * @param leftseconds
	 *            代表剩余秒数.
	 * @param StrTypeTask
	 *            对任务的描述.
	 * @param strMesaage
	 *            对当前步骤的描述
	 * @param isCancel
	 *            取消标志的句柄，事件被取消时后台会设置取消的标志.
	 */
	static void steppedCallBack(int percent, long leftseconds, String StrTypeTask, String strMesaage, long isCancel) {
		// Names the source analysis in each event, so a listener shared with other tools can tell
		// these events apart.
		String string = "Interpolate3D";
		InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(isCancel);
		Object obj = new Object();
		// A fresh placeholder object serves as the event source, because the class itself has no
		// instances.
		SteppedEvent e = new SteppedEvent(obj, percent, leftseconds, StrTypeTask, strMesaage, string);
		// SteppedHelper delivers the event to the static list. The event is built before this
		// point so that listeners can set its cancel flag.
		SteppedHelper.fire(steppedListeners, e);
		// Copies the listener's cancel decision back into the native flag handle, which is the
		// only way a listener can stop the running computation.
		InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(isCancel, e.getCancel());
	}

	private static void checkLicense() {
		int int0 = -1;
		// Locking the shared licence object serializes verification when several threads start
		// interpolations at once.
		synchronized (license) {
			int0 = license.verify();
		}
		// Any non-zero verification code is a failure, and its text from License.getErrorMessage
		// becomes the exception message.
		if (int0 != 0) {
			String string = "";
			string = License.getErrorMessage(int0);
			throw new IllegalStateException(string);
		}
	}

}
