/*
 * A 3D box geometry that only adds reporting GEOBOX as its type.
 */
package com.torrerio.data;

/**
 * 长方体几何对象。
 */
public class GeoBox extends Geometry3D {
	protected GeoBox() {
	}

	public GeometryType getType() {
		return GeometryType.GEOBOX;
	}
}
