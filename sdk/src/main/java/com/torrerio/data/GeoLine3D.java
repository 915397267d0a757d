package com.torrerio.data;

/**
 * 三维线几何对象。
 */
public class GeoLine3D extends Geometry {
	protected GeoLine3D() {
	}
}
