package com.torrerio.data;

import java.util.ArrayList;

/**
 * 数据源中的数据集集合。
 */
public class Datasets {
	private Datasource datasource;
	private final ArrayList<Dataset> datasets = new ArrayList<Dataset>();

	protected Datasets() {
	}

	Datasets(Datasource datasource) {
		this.datasource = datasource;
	}

	// 把引擎新建的数据集加入集合
	protected static void add(Datasets datasets, Dataset dataset) {
		dataset.setDatasource(datasets.datasource);
		datasets.datasets.add(dataset);
	}

	public boolean isAvailableDatasetName(String name) {
		return DatasetsNative.jni_IsAvailableDatasetName(InternalHandle.getHandle(datasource), name);
	}

	public boolean contains(String name) {
		return DatasetsNative.jni_Contains(InternalHandle.getHandle(datasource), name);
	}
}
