/*
 * Wraps a three-dimensional raster dataset as a dataset it does not own.
 */
package com.torrerio.data;

/**
 * 体数据集：三维栅格数据。
 */
public class DatasetVolume extends Dataset {
	protected DatasetVolume() {
	}

	/**
	 * False marks the handle as not owned by this wrapper.
	 */
	protected DatasetVolume(long handle, Datasource datasource) {
		setHandle(handle, false);
		setDatasource(datasource);
	}
}
