package com.torrerio.data;

/**
 * 数据源。
 */
public class Datasource extends InternalHandleDisposable {
	private final Datasets datasets = new Datasets(this);

	protected Datasource() {
	}

	public Datasets getDatasets() {
		return datasets;
	}

	public void dispose() {
		clearHandle();
	}
}
