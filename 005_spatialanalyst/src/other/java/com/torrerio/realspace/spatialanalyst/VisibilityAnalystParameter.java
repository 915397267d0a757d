/*
 * Holds the model vector datasets and grid datasets that isVisibleInDatasets converts into native
 * handles; either array may be null.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;

//场景通视分析的参数类
class VisibilityAnalystParameter {
	/**
	 * Both are null by default; analysis needs at least one entry across the two arrays with a
	 * nonzero handle.
	 */
	private DatasetVector[] modelDatasets;
	private DatasetGrid[]   surfaceDatasets;
	public VisibilityAnalystParameter() {
		this.modelDatasets = null;
		this.surfaceDatasets = null;
	}

	/**
	 * Copies the array references, not the arrays, so later changes to elements of either array
	 * show in both objects.
	 */
	public VisibilityAnalystParameter(VisibilityAnalystParameter visibilityAnalystParameter) {
		this.modelDatasets = visibilityAnalystParameter.modelDatasets;
		this.surfaceDatasets = visibilityAnalystParameter.surfaceDatasets;
	}

	/**
	 * 可进行通视分析的三维数据集。
	 */
	public DatasetVector[] getModelDatasets() {
		return this.modelDatasets;
	}

	public void setModelDatasets(DatasetVector[] modelDatasets) {
		this.modelDatasets = modelDatasets;
	}

	/**
	 * 可进行通视分析的栅格数据集。
	 */
	public DatasetGrid[] getSurfaceDatasets() {
		return this.surfaceDatasets;
	}

	public void setSurfaceDatasets(DatasetGrid[] surfaceDatasets) {
		this.surfaceDatasets = surfaceDatasets;
	}
}
