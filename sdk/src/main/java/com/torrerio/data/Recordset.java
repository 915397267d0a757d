package com.torrerio.data;

/**
 * 记录集：数据集查询的结果。
 */
public class Recordset extends InternalHandleDisposable {
	private DatasetVector dataset;

	protected Recordset() {
	}

	Recordset(long handle, DatasetVector dataset) {
		setHandle(handle, true);
		this.dataset = dataset;
	}

	// 包装引擎中数据集 dataset 的记录集
	protected static Recordset createInstance(long handle, DatasetVector dataset) {
		return handle == 0 ? null : new Recordset(handle, dataset);
	}

	/**
	 * 返回记录集所属的数据集。
	 */
	public DatasetVector getDataset() {
		return dataset;
	}


	public FieldInfos getFieldInfos() {
		return new FieldInfos(RecordsetNative.jni_GetFieldInfos(getHandle()));
	}

	public void dispose() {
		if (getHandle() != 0) {
			RecordsetNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
