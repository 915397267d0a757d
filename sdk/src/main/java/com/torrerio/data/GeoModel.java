package com.torrerio.data;

/**
 * 模型几何对象。
 */
public class GeoModel extends Geometry3D {
	protected GeoModel() {
	}

	// 包装引擎持有的模型几何对象
	protected static GeoModel createInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		GeoModel geoModel = new GeoModel();
		geoModel.setHandle(handle, false);
		return geoModel;
	}

	public GeometryType getType() {
		return GeometryType.GEOMODEL;
	}
}
