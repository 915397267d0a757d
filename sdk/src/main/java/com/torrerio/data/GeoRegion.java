package com.torrerio.data;

/**
 * 二维面几何对象。
 */
public class GeoRegion extends Geometry {
	protected GeoRegion() {
	}

	public GeometryType getType() {
		return GeometryType.GEOREGION;
	}
}
