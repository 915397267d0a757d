package com.torrerio.data;

/**
 * 三维线几何对象。
 */
public class GeoLine3D extends Geometry3D {
	protected GeoLine3D() {
	}

	public GeometryType getType() {
		return GeometryType.GEOLINE3D;
	}
}
