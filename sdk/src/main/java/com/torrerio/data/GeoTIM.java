/*
 * Three-dimensional geometry whose only own behavior is reporting GEOTIM as its type.
 */
package com.torrerio.data;

/**
 * 不规则四面体网格（TIM）几何对象。
 */
public class GeoTIM extends Geometry3D {
	protected GeoTIM() {
	}

	public GeometryType getType() {
		return GeometryType.GEOTIM;
	}
}
