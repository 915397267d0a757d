/*
 * Computes a vertical profile along the segment between two longitude/latitude points and writes
 * it as a new vector dataset in a target datasource. Both public overloads first check the shared
 * static license. They then validate the points, the datasource, the input datasets and the target
 * name in a fixed order, collect native handles, and pass everything to one native call; the
 * overload without an altitude mode passes the absolute mode. A non-zero result handle is wrapped
 * and registered with the target datasource's datasets before it is returned, while a zero handle
 * gives null.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.AltitudeMode;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Point2D;

/**
 * 剖面分析
 */
public class ProfileAnalyst {

	/**
	 * Built once at class load from the product list, this object is also the monitor that
	 * checkLicense locks on, so concurrent verifications run one at a time.
	 */
	private static License license = InternalToolkitSpatialAnalyst3D
			.verifyLicense(InternalToolkitSpatialAnalyst3D
					.managerProducts(InternalToolkitSpatialAnalyst3D
							.getRealspaceSpatialAnalystProducts()));

	/**
	 * The class is never instantiated; it exposes only static methods.
	 */
	private ProfileAnalyst() {
		
	}

	/**
	 * Both overloads call this before any argument check, so an invalid license throws
	 * IllegalStateException even when the arguments are bad too. Any verify result other than 0
	 * becomes the message from License.getErrorMessage.
	 */
	private static void checkLicense() {
		synchronized (license) {
			int result = license.verify();
			if (result != 0) {
				String message = License.getErrorMessage(result);
				throw new IllegalStateException(message);
			}
		}
	}
	/**
	 * 计算垂剖面
	 */
	public static DatasetVector calculatePlumbProfile(Point2D startPoint, Point2D endPoint,
			DatasetVector[] modelDatasets, DatasetGrid surfaceGrid, Datasource targetDatasource,
			String targetDatasetName, AltitudeMode altitudeMode) {
		// 判断license
		ProfileAnalyst.checkLicense();
		// 参数检查
		if (startPoint.getX() > 180 || startPoint.getX() < -180 || startPoint.getY() > 90
				|| startPoint.getY() < -90) {
			// Bounds are inclusive: x must lie in [-180, 180] and y in [-90, 90], so (180, -90)
			// passes while x = 180.5 is rejected. A null point throws NullPointerException at getX
			// before any of these messages.
			String message = InternalResource.loadString("startPoint",
					"ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (endPoint.getX() > 180 || endPoint.getX() < -180 || endPoint.getY() > 90
				|| endPoint.getY() < -90) {
			String message = InternalResource.loadString("endPoint",
					"ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Rejects both the same instance and two distinct points that Point2D.equals reports as
		// equal.
		if (startPoint == endPoint || startPoint.equals(endPoint)) {
			String message = InternalResource.loadString("startPoint & endPoint",
					"StartPoint_CannotEqualTo_EndPoint", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null) {
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// A datasource that is non-null but has a handle of 0 is rejected separately, with the
		// disposed-object message.
		long targetDataSourceHandle = InternalHandle.getHandle(targetDatasource);
		if (0 == targetDataSourceHandle) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		boolean hasTargetDataSetVector = false;
		long[] datasetVectorHandleArray = null;
		// The handle array has the same length as modelDatasets. Entries that are null, not CAD,
		// or have a zero handle keep the default 0, so positions stay aligned with the input; for
		// example {cadA, null, cadB} gives {hA, 0, hB}. A null or empty array leaves the handle
		// array null.
		if (modelDatasets != null && modelDatasets.length != 0) {
			int length = modelDatasets.length;
			datasetVectorHandleArray = new long[length];
			long modelDatasetHandle = 0;

			// 保存有效数据集
			for (int i = 0; i < length; i++) {
				if (modelDatasets[i] != null && modelDatasets[i].getType() == DatasetType.CAD) { // 仅支持CAD
					modelDatasetHandle = InternalHandle.getHandle(modelDatasets[i]);
					if (0 != modelDatasetHandle) {
						hasTargetDataSetVector = true;
						datasetVectorHandleArray[i] = modelDatasetHandle;
					}
				}

			}
		}

		// The grid counts only when it is non-null and has a non-zero handle; otherwise demHandle
		// stays 0.
		long demHandle = 0;
		if (surfaceGrid != null && 0 != InternalHandle.getHandle(surfaceGrid)) {
			demHandle = InternalHandle.getHandle(surfaceGrid);
			hasTargetDataSetVector = true;
		}
		// At least one usable CAD dataset or a usable grid is required, so passing only non-CAD
		// datasets and no grid throws here.
		if (!hasTargetDataSetVector) {
			String message = InternalResource.loadString("modelDatasets & surfaceGrid",
					"NoValidDataset", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// The name is checked only after the datasets, and isAvailableDatasetName on the target's
		// dataset collection must also accept it.
		if (null == targetDatasetName) {
			String message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName",
					"Global_DatasetNameInvalid", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// altitudeMode is first dereferenced here, so a null mode passes every check above and
		// then throws NullPointerException.
		long targetDatasetVectorHandle = ProfileAnalystNative.jni_CalculatePlumbProfile(
				startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY(),
				datasetVectorHandleArray, demHandle, targetDataSourceHandle, targetDatasetName,
				altitudeMode.value());

		// On a non-zero handle the wrapper is added to the datasource's dataset collection before
		// it is returned.
		if (targetDatasetVectorHandle != 0) {
			DatasetVector targetDatasetVector = InternalDatasetVector
					.createInstance(targetDatasetVectorHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), targetDatasetVector);

			return targetDatasetVector;
		}
		// A zero handle from the native call means no dataset was produced.
		return null;
	}

	/**
	 * 计算垂剖面，使用绝对高度模式
	 */
	public static DatasetVector calculatePlumbProfile(Point2D startPoint, Point2D endPoint,
			DatasetVector[] modelDatasets, DatasetGrid surfaceGrid, Datasource targetDatasource,
			String targetDatasetName) {
		// 判断license
		ProfileAnalyst.checkLicense();
		// 参数检查
		if (startPoint.getX() > 180 || startPoint.getX() < -180 || startPoint.getY() > 90
				|| startPoint.getY() < -90) {
			String message = InternalResource.loadString("startPoint",
					"ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (endPoint.getX() > 180 || endPoint.getX() < -180 || endPoint.getY() > 90
				|| endPoint.getY() < -90) {
			String message = InternalResource.loadString("endPoint",
					"ArgumentOutOfRange", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (startPoint == endPoint || startPoint.equals(endPoint)) {
			String message = InternalResource.loadString("startPoint & endPoint",
					"StartPoint_CannotEqualTo_EndPoint", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null) {
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long targetDataSourceHandle = InternalHandle.getHandle(targetDatasource);
		if (0 == targetDataSourceHandle) {
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		boolean hasTargetDataSetVector = false;
		long[] datasetVectorHandleArray = null;
		// This filtering matches the other overload, so skipped entries stay 0 in the handle
		// array.
		if (modelDatasets != null && modelDatasets.length != 0) {
			int length = modelDatasets.length;
			datasetVectorHandleArray = new long[length];
			long modelDatasetHandle = 0;

			// 保存有效数据集
			for (int i = 0; i < length; i++) {
				if (modelDatasets[i] != null && modelDatasets[i].getType() == DatasetType.CAD) { // 仅支持CAD
					modelDatasetHandle = InternalHandle.getHandle(modelDatasets[i]);
					if (0 != modelDatasetHandle) {
						hasTargetDataSetVector = true;
						datasetVectorHandleArray[i] = modelDatasetHandle;
					}
				}

			}
		}

		long demHandle = 0;
		if (surfaceGrid != null && 0 != InternalHandle.getHandle(surfaceGrid)) {
			demHandle = InternalHandle.getHandle(surfaceGrid);
			hasTargetDataSetVector = true;
		}
		// 一个数据集都没有抛异常
		if (!hasTargetDataSetVector) {
			String message = InternalResource.loadString("modelDatasets & surfaceGrid",
					"NoValidDataset", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == targetDatasetName) {
			String message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName",
					"Global_DatasetNameInvalid", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// The mode is fixed to AltitudeMode.ABSOLUTE, so this overload behaves like the other one
		// called with that mode.
		long targetDatasetVectorHandle = ProfileAnalystNative.jni_CalculatePlumbProfile(
				startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY(),
				datasetVectorHandleArray, demHandle, targetDataSourceHandle, targetDatasetName,
				AltitudeMode.ABSOLUTE.value());

		if (targetDatasetVectorHandle != 0) {
			DatasetVector targetDatasetVector = InternalDatasetVector
					.createInstance(targetDatasetVectorHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), targetDatasetVector);

			return targetDatasetVector;
		}
		// As in the other overload, a zero native handle gives null rather than an exception.
		return null;
	}

	

}
