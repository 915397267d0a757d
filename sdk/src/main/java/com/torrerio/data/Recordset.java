package com.torrerio.data;

/**
 * 记录集：数据集查询的结果。
 */
public class Recordset extends InternalHandleDisposable {
	private final DatasetVector dataset;

	Recordset(long handle, DatasetVector dataset) {
		setHandle(handle, true);
		this.dataset = dataset;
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
