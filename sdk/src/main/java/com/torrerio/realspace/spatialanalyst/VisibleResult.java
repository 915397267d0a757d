/*
 * Records the outcome of one visibility check between an observation point and a target point,
 * each identified by its index. One constructor marks the pair visible with no obstruction. The
 * other marks it hidden and stores the first blocking point, the index of the model dataset
 * holding it, and the blocking model's ID.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Point3D;

class VisibleResult {
	private int m_ObservationPointIndex;	// 观察点的项号
	private int m_TargetPointIndex;			// 目标点的项号
	private boolean m_isVisible;				// 该观察点与目标点之间是否可见
	private int m_ModelDatasetIndex;			// 阻挡点所在模型数据集的索引
	private int m_ObstructionModelID;		// 本次不可见分析中起作用的阻挡物的模型ID
	private Point3D m_ObstructionPoint;		// 本次不可见分析中第一个阻挡点
	
	VisibleResult(int observationPointIndex, int targetPointIndex) {
		m_ObservationPointIndex = observationPointIndex;
		m_TargetPointIndex = targetPointIndex;
		m_isVisible = true;

		// For a visible pair, both indexes hold -9999 and the obstruction point is null, meaning
		// no obstruction was found.
		this.m_ModelDatasetIndex = -9999;
		this.m_ObstructionModelID = -9999;
		this.m_ObstructionPoint = null;
	}

	VisibleResult(int observationPointIndex, int targetPointIndex,
			Point3D obstructionPoint, int modelDatasetIndex, int obstructionModelID) {
		m_ObservationPointIndex = observationPointIndex;
		m_TargetPointIndex = targetPointIndex;
		// This constructor always marks the pair as hidden, since it is used together with
		// obstruction details.
		m_isVisible = false;

		m_ObstructionPoint = obstructionPoint;

		this.m_ModelDatasetIndex = modelDatasetIndex;
		this.m_ObstructionModelID = obstructionModelID;
	}
	
	/**
	 * These index getters are private, so the two point indexes cannot be read from outside this
	 * class.
	 */
	private int getObservationPointIndex() {
		return m_ObservationPointIndex;
	}
	private int getTargetPointIndex() {
		return m_TargetPointIndex;
	}
	public boolean isVisible() {
		return m_isVisible;
	}
	public int getModelDatasetIndex() {
		return m_ModelDatasetIndex;
	}
	public int getObstructionModelID() {
		return m_ObstructionModelID;
	}
	public Point3D getObstructionPoint() {
		return m_ObstructionPoint;
	}
}
