/*
 * Carries the outcome of the dataset-based check. The two-argument constructor marks it visible
 * with no obstruction data. The five-argument constructor marks it blocked and stores the hit
 * point, dataset index and model ID.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Point3D;

class VisibleResult {
	
	private int startId = 0;
	private int endId = 0;
	private boolean visible = false;
	/**
	 * Stays -9999 for visible results, as does obstructionModelID, and obstructionPoint stays
	 * null.
	 */
	private int modelDatasetIndex = -9999;
    private int obstructionModelID = -9999;
	private Point3D obstructionPoint = null;
	//默认可见
	VisibleResult (int startID, int endID) {
		startId = startID;
		endId = endID;
		visible = true;
		modelDatasetIndex = -9999;
		obstructionModelID = -9999;
		obstructionPoint = null;
	}
	//模型数组索引、障碍点坐标、障碍模型id
	VisibleResult(int startID, int endID, Point3D point3D, int index, int modelID) {
		startId = startID;
		endId = endID;
		visible = false;
		obstructionPoint = point3D;
		modelDatasetIndex = index;
		obstructionModelID = modelID;
	}
	//获得起点ID
	private int getStartId() {
		return startId;
	}
	//获取终点ID
	private int getEndId() {
		return endId;
	}
	//是否可见
	public boolean isVisible() {
		return visible;
	}
	//可进行通视分析的模型数组索引
	public int getModelDatasetIndex() {
		return modelDatasetIndex;
	}
	//障碍模型的 ID 值
	public int getObstructionModelID() {
		return obstructionModelID;
	}
	//障碍点的坐标
	public Point3D getObstructionPoint() {
		return obstructionPoint;
	}
}
