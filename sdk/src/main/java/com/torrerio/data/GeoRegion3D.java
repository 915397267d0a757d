package com.torrerio.data;

/**
 * 三维面几何对象。
 */
public class GeoRegion3D extends Geometry3D {
	protected GeoRegion3D() {
	}

	public GeometryType getType() {
		return GeometryType.GEOREGION3D;
	}
}
