/*
 * Checks a licence, validates a start and end point, a set of datasets, a terrain grid and an
 * output target, then hands raw coordinates and native handles to a single native call that builds
 * the profile result. A non-zero handle from that call is wrapped as a DatasetVector owned by the
 * target datasource and registered in its Datasets collection; zero yields null. The two public
 * overloads run the same checks in the same order and differ only in the altitude mode value
 * passed on: the caller's choice or AltitudeMode.ABSOLUTE. A static License object, created once
 * at class load, is verified under a lock on every call.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.License;
import com.torrerio.data.Point2D;

/**
 * <p>
 * 用于三维场景中创建剖面分析结果的类。根据剖面分析起点、终点以及参与分析的 CAD 数据集和地形栅格数据集生成剖面分析结果，
 * 结果保存为指定数据源中的矢量数据集。
 * </p>
 * 
 */
public class ProfileAnalyst {

	/**
	 * Built once when the class loads; every later call only re-verifies this shared object
	 * through checkLicense.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	/**
	 * 私有构造函数
	 */
	private ProfileAnalyst() {

	}

	/**
	 * Verifies the shared licence under a lock on the License object, so concurrent analyses run
	 * the verify call one at a time; any state other than 0 becomes an IllegalStateException
	 * carrying the message License supplies for that state.
	 */
	private static void checkLicense() {
		int state = -1;
		synchronized (ProfileAnalyst.license) {
			state = license.verify();
		}
		if (state != 0) {
			String message = License.getErrorMessage(state);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 生成三维剖面图。
	 * 
	 * @param orginPoint
	 *            剖面分析起点。
	 * @param endPoint
	 *            剖面分析终点。
	 * @param datasetVectors
	 *            参与剖面分析的数据集数组，只有 CAD 类型的数据集有效。
	 * @param surfaceGrid
	 *            地形数据集，用于指定地形的栅格数据集。
	 * @param targetDatasource
	 *            用于指定剖面分析结果输出数据源。
	 * @param targetDatasetName
	 *            用于指定剖面分析结果输出数据集名称。
	 * @param ialtitudemode
	 *            用于指定高度值的模式。
	 * @throws IllegalArgumentException
	 *             当起点或终点超出经纬度范围、起点与终点为同一对象、targetDatasource为null或已释放、
	 *             datasetVectors和surfaceGrid中没有有效数据集、targetDatasetName为null或不可用时抛出该异常。
	 * 
	 * @return 存放剖面分析结果的矢量数据集。若分析未生成结果，则返回空。
	 * 
	 */
	public static DatasetVector calculatePlumbProfile(Point2D orginPoint,
			Point2D endPoint, DatasetVector[] datasetVectors,
			DatasetGrid surfaceGrid, Datasource targetDatasource,
			String targetDatasetName, AltitudeMode ialtitudemode) {
		checkLicense();
		// Coordinates are treated as longitude and latitude: x must lie in [-180, 180] and y in
		// [-90, 90], bounds inclusive, so (180, 90) passes and (180.5, 0) throws.
		if (orginPoint.getX() > 180 || orginPoint.getX() < -180
				|| orginPoint.getY() > 90 || orginPoint.getY() < -90) {
			String strText = InternalResource.loadString("startPoint",
					"ArgumentOutOfRange",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);

		}
		if (endPoint.getX() > 180 || endPoint.getX() < -180
				|| endPoint.getY() > 90 || endPoint.getY() < -90) {
			String strText = InternalResource.loadString("endPoint",
					"ArgumentOutOfRange",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);

		}
		// This compares references, not coordinates: passing the same Point2D object twice throws,
		// while two distinct objects at the same position go on to the native call.
		if (orginPoint == endPoint) {
			String strText = InternalResource.loadString(
					"startPoint & endPoint", "StartPoint_CannotEqualTo_EndPoint",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);

		}
		if (targetDatasource == null) {
			String strText = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		boolean hasavailabledataset = false;

		// A zero handle is reported with the disposed-object message rather than the null-argument
		// message used just above.
		long nTargetDatasource = InternalHandle.getHandle(targetDatasource);
		if (0 == nTargetDatasource) {
			String strText = InternalResource.loadString("targetDatasource",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);

		}
		// nDatasets stays null for a null or empty array; otherwise it has the input's length and
		// keeps 0 in every slot whose entry is null, not CAD, or has a zero handle. For example
		// [CAD a, LINE b, null] gives [handle of a, 0, 0] and counts as usable because of a.
		long[] nDatasets = null;
		if (datasetVectors != null) {
			int datasetCount = datasetVectors.length;
			if (datasetCount != 0) {
				nDatasets = new long[datasetCount];
				for (int i = 0; i < datasetCount; i++) {
					if (datasetVectors[i] != null
							&& datasetVectors[i].getType() == DatasetType.CAD) {
						long nCurrentDatatset = InternalHandle
								.getHandle(datasetVectors[i]);
						if (nCurrentDatatset != 0) {
							nDatasets[i] = nCurrentDatatset;
							hasavailabledataset = true;
						}
					}
				}
			}
		}
		// 0 is what the native call receives when no usable grid is given.
		long nSurfaceGrid = 0;
		if (surfaceGrid != null
				&& InternalHandle.getHandle(surfaceGrid) != 0L) {
			nSurfaceGrid = InternalHandle.getHandle(surfaceGrid);
			hasavailabledataset = true;
		}
		// At least one usable CAD dataset or a live grid is required; an array holding only
		// non-CAD datasets together with a null grid ends here.
		if (!hasavailabledataset) {
			String strText = InternalResource
					.loadString(
							"modelDatasets & surfaceGrid",
							"NoValidDataset",
							"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);
		}

		// The name is checked only after the datasets, so when both are bad the dataset message is
		// the one thrown.
		if (null == targetDatasetName) {
			String strText = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}

		Datasets datasets = targetDatasource.getDatasets();
		// The name must be one that the target datasource's Datasets collection accepts for a new
		// dataset.
		if (!datasets.isAvailableDatasetName(targetDatasetName)) {
			String strText = InternalResource.loadString("targetDatasetName",
					"Global_DatasetNameInvalid",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);
		}
		// Only plain values cross into native code: each point as separate x and y doubles, the
		// handle array (possibly null or holding zeros), the grid handle, the datasource handle,
		// the name and the altitude mode's int value.
		long result = ProfileAnalystNative.jni_CalculatePlumbProfile(
				orginPoint.getX(), orginPoint.getY(), endPoint.getX(),
				endPoint.getY(), nDatasets, nSurfaceGrid, nTargetDatasource,
				targetDatasetName, ialtitudemode.value());
		// Registering the wrapper in datasets keeps the returned object and the datasource's own
		// collection in step; a zero result skips both and the method returns null.
		if (result != 0) {
			DatasetVector datasetvector = InternalDatasetVector
					.createInstance(result, targetDatasource);
			InternalDatasets.add(datasets, datasetvector);
			return datasetvector;
		}

		return null;

	}

	/**
	 * 生成三维剖面图，高度值模式为 AltitudeMode.ABSOLUTE。
	 * 
	 * @param orginPoint
	 *            剖面分析起点。
	 * @param endPoint
	 *            剖面分析终点。
	 * @param datasetVectors
	 *            参与剖面分析的数据集数组，只有 CAD 类型的数据集有效。
	 * @param surfaceGrid
	 *            地形数据集，用于指定地形的栅格数据集。
	 * @param targetDatasource
	 *            用于指定剖面分析结果输出数据源。
	 * @param targetDatasetName
	 *            用于指定剖面分析结果输出数据集名称。
	 * @throws IllegalArgumentException
	 *             当起点或终点超出经纬度范围、起点与终点为同一对象、targetDatasource为null或已释放、
	 *             datasetVectors和surfaceGrid中没有有效数据集、targetDatasetName为null或不可用时抛出该异常。
	 * 
	 * @return 存放剖面分析结果的矢量数据集。若分析未生成结果，则返回空。
	 * 
	 */
	public static DatasetVector calculatePlumbProfile(Point2D orginPoint,
			Point2D endPoint, DatasetVector[] datasetVectors,
			DatasetGrid surfaceGrid, Datasource targetDatasource,
			String targetDatasetName) {
		// Same checks, in the same order and with the same messages, as the overload that takes an
		// AltitudeMode.
		checkLicense();
		if (orginPoint.getX() > 180 || orginPoint.getX() < -180
				|| orginPoint.getY() > 90 || orginPoint.getY() < -90) {
			String strText = InternalResource.loadString("startPoint",
					"ArgumentOutOfRange",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);

		}
		if (endPoint.getX() > 180 || endPoint.getX() < -180
				|| endPoint.getY() > 90 || endPoint.getY() < -90) {
			String strText = InternalResource.loadString("endPoint",
					"ArgumentOutOfRange",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);

		}
		if (orginPoint == endPoint) {
			String strText = InternalResource.loadString(
					"startPoint & endPoint", "StartPoint_CannotEqualTo_EndPoint",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);

		}
		if (targetDatasource == null) {
			String strText = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}
		boolean hasavailabledataset = false;

		long nTargetDatasource = InternalHandle.getHandle(targetDatasource);
		if (0 == nTargetDatasource) {
			String strText = InternalResource.loadString("targetDatasource",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);

		}
		long[] nDatasets = null;
		if (datasetVectors != null) {
			int datasetCount = datasetVectors.length;
			if (datasetCount != 0) {
				nDatasets = new long[datasetCount];
				for (int i = 0; i < datasetCount; i++) {
					if (datasetVectors[i] != null
							&& datasetVectors[i].getType() == DatasetType.CAD) {
						long nCurrentDatatset = InternalHandle
								.getHandle(datasetVectors[i]);
						if (nCurrentDatatset != 0) {
							nDatasets[i] = nCurrentDatatset;
							hasavailabledataset = true;
						}
					}
				}
			}
		}
		long nSurfaceGrid = 0;
		if (surfaceGrid != null
				&& InternalHandle.getHandle(surfaceGrid) != 0L) {
			nSurfaceGrid = InternalHandle.getHandle(surfaceGrid);
			hasavailabledataset = true;
		}
		if (!hasavailabledataset) {
			String strText = InternalResource
					.loadString(
							"modelDatasets & surfaceGrid",
							"NoValidDataset",
							"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);
		}

		if (null == targetDatasetName) {
			String strText = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(strText);
		}

		Datasets datasets = targetDatasource.getDatasets();
		if (!datasets.isAvailableDatasetName(targetDatasetName)) {
			String strText = InternalResource.loadString("targetDatasetName",
					"Global_DatasetNameInvalid",
					"spatialanalyst3d_resources");

			throw new IllegalArgumentException(strText);
		}
		
		// The only difference from the other overload: the altitude mode value is fixed to
		// AltitudeMode.ABSOLUTE.
		long result = ProfileAnalystNative.jni_CalculatePlumbProfile(
				orginPoint.getX(), orginPoint.getY(), endPoint.getX(),
				endPoint.getY(), nDatasets, nSurfaceGrid, nTargetDatasource,
				targetDatasetName,AltitudeMode.ABSOLUTE.value());
		if (result != 0) {
			DatasetVector datasetvector = InternalDatasetVector
					.createInstance(result, targetDatasource);
			InternalDatasets.add(datasets, datasetvector);
			return datasetvector;
		}

		return null;

	}
}
