/*
 * Dataset tile layer that wraps a native layer handle and also keeps the dataset and two file
 * paths it was created from. It is built only inside the package, from a layer collection.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;

/**
 * 数据集瓦片图层类。
 */
public class Layer3DDatasetTile extends Layer3D {
	private Dataset dataset;
	private String datasetFilePath;
	private String assetFilePath;

	Layer3DDatasetTile(long handle, Dataset dataset, String datasetFilePath, String assetFilePath,
			Layer3Ds layer3Ds) {
		super(handle, layer3Ds);
		this.dataset = dataset;
		this.datasetFilePath = datasetFilePath;
		this.assetFilePath = assetFilePath;
	}

	@Override
	protected void clearHandle() {
		// The dataset reference is dropped before the base class clears the handle, so a cleared
		// layer no longer holds on to the dataset.
		dataset = null;
		super.clearHandle();
	}
}
