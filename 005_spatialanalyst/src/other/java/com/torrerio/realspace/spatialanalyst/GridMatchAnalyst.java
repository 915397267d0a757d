/*
 * Checks a license, validates a surface grid, a vector dataset, a target datasource, a result name
 * and an optional numeric field, then passes their native handles to one native call that builds a
 * grid dataset and registers it in the target datasource. The license is obtained once when the
 * class loads and verified again at the start of every gridMatch call. A static listener list
 * receives progress events built in steppedCallBack, and the cancel state each event ends with is
 * written back through a native handle.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.License;
import com.torrerio.data.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 格网匹配分析
 */
public class GridMatchAnalyst {

	static {
		ArrayList<ProductType> productTypes = InternalToolkitSpatialAnalyst3D
				.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts());
		license = InternalToolkitSpatialAnalyst3D.verifyLicense(productTypes);
	}

	/**
	 * All members are static, so the private constructor only blocks instantiation.
	 */
	private GridMatchAnalyst() {
	}

	/**
	 * A verify result of 0 is the only value that lets the caller continue; any other code becomes
	 * an IllegalStateException carrying License's message for that code.
	 */
	private static void checkLicense() {
		int result;
		// Locks on the one shared License so that concurrent callers never run verify at the same
		// time.
		synchronized (license) {
			result = license.verify();
		}

		if (result != 0) {
			String message = License.getErrorMessage(result);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 格网匹配分析。
	 * 
	 * @param sourceDatasetGrid
	 *            表面格网
	 * @param sourceDatasetVector
	 *            矢量面数据集
	 * @param targetDatasource
	 *            目标数据源
	 * @param targetDatasetName
	 *            结果数据集名称
	 * @param altiFieldName
	 *            高程字段值
	 * @param tolerance
	 *            匹配容限
	 * @param no_data
	 *            无效值
	 * @return 输出的结果格网。
	 */
	public static DatasetGrid gridMatch(DatasetGrid sourceDatasetGrid, DatasetVector sourceDatasetVector,
			Datasource targetDatasource, String targetDatasetName, String altiFieldName, double tolerance,
			double no_data) {
		// The license check comes before any argument check, so an unlicensed caller gets
		// IllegalStateException even when it passes null arguments.
		checkLicense();

		if (null == sourceDatasetGrid) {
			String message = InternalResource.loadString("sourceDatasetGrid", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long sourceDatasetGridHandle = InternalHandle.getHandle(sourceDatasetGrid);

		if (null == sourceDatasetVector) {
			String message = InternalResource.loadString("sourceDatasetVector", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long sourceDatasetVectorHandle = InternalHandle.getHandle(sourceDatasetVector);

		// A null target falls back to the source grid's own datasource, and that fallback still
		// has to pass the zero-handle check below.
		if (null == targetDatasource) {
			targetDatasource = sourceDatasetGrid.getDatasource();
		}
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);

		if (0 == targetDatasourceHandle) {
			String message = InternalResource.loadString("targetDatasource",
					InternalResource.Global_ArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		// The result name must be accepted by the target's dataset collection before any native
		// work starts.
		if (false == targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName",
					InternalResource.Global_DatasetNameInvalid, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		// An empty field name skips both field checks and is passed to the native call unchanged.
		// Otherwise the field must exist on the vector dataset and be DOUBLE, INT16, INT32 or
		// SINGLE.
		if (!altiFieldName.isEmpty()) {
			int index = sourceDatasetVector.getFieldInfos().indexOf(altiFieldName);
			if (index == -1) {
				String message = InternalResource.loadString("altiFieldName",
						InternalResource.GlobalSpecifiedNameNotExists, InternalResource.BundleName);
				throw new IllegalArgumentException(message);
			}

			FieldInfo info = sourceDatasetVector.getFieldInfos().get(altiFieldName);
			if (null == info
					|| !(info.getType() == FieldType.DOUBLE || info.getType() == FieldType.INT16
							|| info.getType() == FieldType.INT32 || info.getType() == FieldType.SINGLE)) {
				String message = InternalResource.loadString("altiFieldName",
						InternalResource.GridMatchUnsupportedFieldType, InternalResource.BundleName);
				throw new IllegalArgumentException(message);
			}
		}

		// Negative tolerances are clamped rather than rejected; for example, -2.5 reaches the
		// native call as 0.
		if (tolerance < 0) {
			tolerance = 0;
		}

		if (no_data < 0) {
			String message = InternalResource.loadString("exp", InternalResource.GridMatchArgumentOutOfRange,
					InternalResource.BundleName);
		}

		// A native result of 0 leaves the return value null. Any other result is wrapped as a grid
		// owned by targetDatasource and added to that datasource's dataset collection.
		DatasetGrid resultDatasetGrid = null;
		long nativeResult = GridMatchAnalystNative.jni_GridMatch(sourceDatasetGridHandle, sourceDatasetVectorHandle,
				targetDatasourceHandle, targetDatasetName, altiFieldName, tolerance, no_data);
		if (nativeResult != 0) {
			resultDatasetGrid = InternalDatasetGrid.createInstance(nativeResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), resultDatasetGrid);
		}
		return resultDatasetGrid;
	}

	/**
	 * 添加处理进程事件监听器
	 * @param steppedListener  处理进程事件监听器
	 */
	public synchronized static void addSteppedListener(SteppedListener steppedListener) {
		// The list is created on the first add, and the contains check stops the same listener (by
		// equals) from being registered twice.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		if (false == steppedListeners.contains(steppedListener)) {
			steppedListeners.add(steppedListener);
		}
	}

	/**
	 * 移除处理进程事件监听器
	 * @param steppedListener  处理进程事件监听器
	 */
	public synchronized static void removeSteppedListener(SteppedListener steppedListener) {
		// Removing a listener is a no-op when no list exists yet or when the listener is not
		// registered.
		if (steppedListeners != null && steppedListeners.contains(steppedListener)) {
			steppedListeners.remove(steppedListener);
		}
	}

	/**
	 * Calls the listeners in registration order, reading the size once before the loop; this
	 * method does not synchronize with add or remove.
	 */
	protected static void fireStepped(SteppedEvent steppedEvent) {
		if (steppedListeners != null) {
			Vector targets = steppedListeners;

			int size = targets.size();
			for (int i = 0; i < size; i++) {
				((SteppedListener) targets.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	/**
	 * Wraps one progress report in a SteppedEvent tagged "GridMatch" with a fresh Object as sender
	 * and sends it to the listeners. The event's cancel state is then stored through the
	 * cancelPoint handle.
	 */
	static void steppedCallBack(int subPercent, long sumPercent, String subTitle, String sumTitle, long cancelPoint) {
		InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(cancelPoint);

		Object sender = new Object();
		SteppedEvent steppedEvent = new SteppedEvent(sender, subPercent, sumPercent, subTitle, sumTitle, "GridMatch");
		fireStepped(steppedEvent);
		InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(cancelPoint, steppedEvent.getCancel());
	}

	/**
	 * Null until the first addSteppedListener call; fireStepped and removeSteppedListener treat
	 * null as having no listeners.
	 */
	private static transient Vector steppedListeners;
	private static License license;
}
