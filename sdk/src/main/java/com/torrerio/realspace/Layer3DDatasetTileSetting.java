/*
 * Carries a dataset, a dataset file path and an asset file path to Layer3Ds.add so that it can
 * build a dataset tile layer. The fields are set only in the constructor and are stored without
 * checks, so null arguments come back unchanged from the getters.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;

/**
 * 数据集瓦片图层的设置类，用于通过 {@link Layer3Ds#add(Layer3DDatasetTileSetting, boolean)} 添加数据集瓦片图层。
 */
public class Layer3DDatasetTileSetting {
	private Dataset dataset;
	private String datasetFilePath;
	private String assetFilePath;

	/**
	 * 根据数据集、数据集文件路径和资源文件路径构造设置对象。
	 */
	public Layer3DDatasetTileSetting(Dataset dataset, String datasetFilePath, String assetFilePath) {
		this.dataset = dataset;
		this.datasetFilePath = datasetFilePath;
		this.assetFilePath = assetFilePath;
	}

	/**
	 * 获取数据集。
	 */
	public Dataset getDataset() {
		return dataset;
	}

	/**
	 * 获取数据集文件路径。
	 */
	public String getDatasetFilePath() {
		return datasetFilePath;
	}

	/**
	 * 获取资源文件路径。
	 */
	public String getAssetFilePath() {
		return assetFilePath;
	}
}
