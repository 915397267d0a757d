/*
 * Holds the inputs for a visibility analysis: an array of vector model datasets and an array of
 * grid surface datasets, read and replaced through plain getters and setters.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;

/**
 * 可视性分析参数的描述类
 */
class VisibilityAnalystParameter {
	private DatasetVector[] m_ModelDatasets;
	private DatasetGrid[] m_SurfaceDatasets;
	
	/**
	 * Both arrays start as null until a setter is called, so callers reading them must handle
	 * null.
	 */
	public VisibilityAnalystParameter(){
		m_ModelDatasets=null;
		m_SurfaceDatasets=null;
	}
	/**
	 * @param parameter 可视性分析参数
	 */
	public VisibilityAnalystParameter(VisibilityAnalystParameter parameter){
		// Only the array references are copied, so both objects share the same arrays and an
		// element changed through one is seen by the other.
		m_ModelDatasets=parameter.m_ModelDatasets;
		m_SurfaceDatasets=parameter.m_SurfaceDatasets;
	}
	
	/**
	 * @return 模型数据集数组
	 */
	public DatasetVector[] getModelDatasets(){
		return m_ModelDatasets;
	}
	/**
	 * @param value 模型数据集数组
	 */
	public void setModelDatasets(DatasetVector[] value){
		m_ModelDatasets=value;
	}
	/**
	 * @return 地形数据集数组
	 */
	public DatasetGrid[] getSurfaceDatasets(){
		return m_SurfaceDatasets;
	}
	/**
	 * @param value 地形数据集数组
	 */
	public void setSurfaceDatasets(DatasetGrid[] value){
		m_SurfaceDatasets=value;
	}
}
