/*
 * Vector dataset wrapper whose calls forward to native code on the dataset handle. Related
 * datasets and recordsets come back as new wrappers; datasets share this dataset's datasource,
 * recordsets hold this dataset, and a zero native handle becomes null. Bounds arrive through a
 * four-element array that the native call fills.
 */
package com.torrerio.data;

/**
 * 矢量数据集。
 */
public class DatasetVector extends Dataset {
	protected DatasetVector() {
	}

	protected static DatasetVector createInstance(long handle, Datasource datasource) {
		// Zero gives null, which is how getParentDataset and getChildDataset report that no
		// related dataset exists.
		if (handle == 0) {
			return null;
		}
		DatasetVector dataset = new DatasetVector();
		// Not owned: the datasource keeps the native dataset.
		dataset.setHandle(handle, false);
		dataset.setDatasource(datasource);
		return dataset;
	}

	/**
	 * 获取子数据集，如网络数据集的节点数据集。
	 */
	public DatasetVector getChildDataset() {
		return createInstance(DatasetVectorNative.jni_GetChildDataset(getHandle()), getDatasource());
	}

	/**
	 * 获取父数据集，如网络数据集的节点数据集所属的网络数据集；没有父数据集时返回 null。
	 */
	public DatasetVector getParentDataset() {
		return createInstance(DatasetVectorNative.jni_GetParentDataset(getHandle()), getDatasource());
	}

	public int getRecordCount() {
		return DatasetVectorNative.jni_GetRecordCount(getHandle());
	}

	public boolean isAvailableFieldName(String name) {
		return DatasetVectorNative.jni_IsAvailableFieldName(getHandle(), name);
	}

	public FieldInfos getFieldInfos() {
		return new FieldInfos(DatasetVectorNative.jni_GetFieldInfos(getHandle()));
	}

	public String getFieldNameBySign(FieldSign sign) {
		return DatasetVectorNative.jni_GetFieldNameBySign(getHandle(), Enum.internalGetUGCValue(sign));
	}

	/**
	 * 返回一个与 name 相近、本数据集中尚未使用的合法字段名。
	 */
	public String getAvailableFieldName(String name) {
		return DatasetVectorNative.jni_GetAvailableFieldName(getHandle(), name);
	}

	/**
	 * 返回数据集的地理范围。
	 */
	public Rectangle2D getBounds() {
		// The native call fills the array in place, and its four values go to the Rectangle2D
		// constructor in the same order.
		double[] bounds = new double[4];
		DatasetVectorNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	/**
	 * 重新计算数据集的地理范围。
	 * @return 计算成功时返回 true
	 */
	public boolean computeBounds() {
		checkHandle();
		return DatasetVectorNative.jni_ComputeBounds(getHandle());
	}

	/**
	 * 返回数据集的记录集，isEmptyRecordset 为 true 时返回不含记录、只有结构的记录集。
	 */
	public Recordset getRecordset(boolean isEmptyRecordset, CursorType cursorType) {
		long handle = DatasetVectorNative.jni_GetRecordset(getHandle(), isEmptyRecordset,
				Enum.internalGetUGCValue(cursorType));
		// A zero handle gives null; otherwise the Recordset holds this dataset.
		return handle == 0 ? null : new Recordset(handle, this);
	}

	public Recordset query(QueryParameter parameter) {
		// The query runs natively on this dataset with the parameter's handle, and the result
		// follows the same zero-to-null rule.
		long handle = DatasetVectorNative.jni_Query(getHandle(), getHandle(parameter));
		return handle == 0 ? null : new Recordset(handle, this);
	}
}
