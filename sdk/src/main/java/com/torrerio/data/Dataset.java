package com.torrerio.data;

/**
 * 数据集的基类。
 */
public abstract class Dataset extends InternalHandleDisposable {
	private Datasource datasource;

	protected Dataset() {
	}

	void setDatasource(Datasource datasource) {
		this.datasource = datasource;
	}

	public Datasource getDatasource() {
		return datasource;
	}

	public DatasetType getType() {
		return (DatasetType) Enum.internalParseUGCValue(DatasetType.class, DatasetNative.jni_GetType(getHandle()));
	}

	public boolean isOpen() {
		return DatasetNative.jni_IsOpen(getHandle());
	}

	public boolean open() {
		return DatasetNative.jni_Open(getHandle());
	}

	public PrjCoordSys getPrjCoordSys() {
		PrjCoordSys prjCoordSys = new PrjCoordSys(DatasetNative.jni_GetPrjCoordSys(getHandle()));
		return prjCoordSys;
	}

	public void dispose() {
		clearHandle();
	}
}
