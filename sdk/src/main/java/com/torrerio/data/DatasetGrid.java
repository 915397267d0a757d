/*
 * Grid dataset wrapper; createInstance goes through the Dataset factory with GRID, which yields a
 * DatasetGrid, or null for a zero handle.
 */
package com.torrerio.data;

/**
 * 栅格数据集。
 */
public class DatasetGrid extends Dataset {
	protected DatasetGrid() {
	}

	protected static DatasetGrid createInstance(long handle, Datasource datasource) {
		return (DatasetGrid) Dataset.createInstance(handle, DatasetType.GRID, datasource);
	}
}
