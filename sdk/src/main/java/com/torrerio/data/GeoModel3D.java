package com.torrerio.data;

/**
 * 三维模型几何对象，由三角网格组成。
 */
public class GeoModel3D extends Geometry3D {
	protected GeoModel3D() {
	}

	public GeometryType getType() {
		return GeometryType.GEOMODEL3D;
	}
}
