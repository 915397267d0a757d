package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Point3D;

/**
 *<p>
 * 三维模型表面分析点类，包括三维模型的ID，模型所属图层的名称，以及相交点坐标。
 */
public class BarrierPoint3D {
	int barrierID;
	String layerName;
	private Point3D intersectionPoint;

	/**
	 * Package-private, so instances are made only inside this package. The point is stored as
	 * given, with no copy or null check.
	 */
	BarrierPoint3D(int id, String layerName, Point3D point) {
		this.barrierID = id;
		this.layerName = layerName;
		this.intersectionPoint = point;
	}

	/**
	 * 返回三维模型的ID。 <br>
	 * @return 三维模型的ID。
	 */
	public int getBarrierID() {
		return barrierID;
	}

	/**
	 * 返回三维模型所属图层的名称。 <br>
	 * @return 三维模型所属图层的名称。
	 */
	public String getLayerName() {
		return layerName;
	}

	/**
	 * 返回模型表面上的相交点。 <br>
	 * @return  模型表面上的相交点。
	 */
	public Point3D getIntersectionPoint() {
		return intersectionPoint;
	}
}
