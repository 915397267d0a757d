/*
 * A plane is identified only by its position in the static ARPlanes.m_ARPlanes list. Both
 * accessors look that position up and pass it to SceneControl; a plane missing from the list
 * passes -1.
 */
package com.torrerio.realspace;

/**
 * AR平面类
 */
public class ARPlane {
	protected ARPlane() {
	}

	/**
	 * 设置平面的可见性
	 *
	 * @param value
	 */
	public void setVisible(boolean value) {
		int arPPlanesIndex = ARPlanes.m_ARPlanes.indexOf(this);
		SceneControl.setARPlaneVisible(arPPlanesIndex, value);
	}

	/**
	 * 获取平面的可见性
	 *
	 * @return
	 */
	public boolean getVisible() {
		int arPPlanesIndex = ARPlanes.m_ARPlanes.indexOf(this);
		boolean arPPlanes = SceneControl.getARPlaneVisible(arPPlanesIndex);
		return arPPlanes;
	}
}
