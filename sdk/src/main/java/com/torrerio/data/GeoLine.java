/*
 * A 2D line geometry that only adds reporting GEOLINE as its type.
 */
package com.torrerio.data;

/**
 * 二维线几何对象。
 */
public class GeoLine extends Geometry {
	protected GeoLine() {
	}

	public GeometryType getType() {
		return GeometryType.GEOLINE;
	}
}
