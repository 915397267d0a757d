/*
 * Holds the model (vector) and terrain (grid) dataset arrays that computeVisibility turns into
 * native handles; either array may be null or contain null entries.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;

/*
 * 待分析的模型集合（DatasetVector）和待分析的地形集合（DatasetGrid），
 * 用于封装通视分析的输入数据。
 */
class VisibilityDatasets {
    private DatasetVector[] datasetVectors;
    private DatasetGrid[] datasetGrids;

    /**
     * 实例化通视分析的输入数据，包括待分析的模型集合和地形集合。
     */
    public VisibilityDatasets() {
        this.datasetVectors = null;
        this.datasetGrids = null;
    }

    /**
     * 将一个输入数据封装到另一个输入数据。
     */
    public VisibilityDatasets(VisibilityDatasets visibilityDatasets) {
        // Copies the two array references, not their contents, so both objects share the same
        // arrays; a null argument throws a NullPointerException.
        this.datasetVectors = visibilityDatasets.datasetVectors;
        this.datasetGrids = visibilityDatasets.datasetGrids;
    }

    /**
     * 获取待分析的模型集合。
     */
    public DatasetVector[] getDatasetVectors() {
        return datasetVectors;
    }

    /**
     * 设置待分析的模型集合。
     */
    public void setDatasetVectors(DatasetVector[] value) {
        this.datasetVectors = value;
    }

    /**
     * 获取待分析的地形集合。
     */
    public DatasetGrid[] getDatasetGrids() {
        return datasetGrids;
    }

    /**
     * 设置待分析的地形集合。
     */
    public void setDatasetGrids(DatasetGrid[] value) {
        this.datasetGrids = value;
    }
}
