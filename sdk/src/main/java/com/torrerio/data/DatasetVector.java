package com.torrerio.data;

/**
 * 矢量数据集。
 */
public class DatasetVector extends Dataset {
	protected DatasetVector() {
	}

	protected static DatasetVector createInstance(long handle, Datasource datasource) {
		if (handle == 0) {
			return null;
		}
		DatasetVector dataset = new DatasetVector();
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

	public Recordset query(QueryParameter parameter) {
		long handle = DatasetVectorNative.jni_Query(getHandle(), getHandle(parameter));
		return handle == 0 ? null : new Recordset(handle, this);
	}
}
