/*
 * Wraps a placemark geometry and gives access to the geometry it contains.
 */
package com.torrerio.data;

/**
 * 地标几何对象：带名称和说明的几何对象。
 */
public class GeoPlacemark extends Geometry3D {
	protected GeoPlacemark() {
	}

	public GeometryType getType() {
		return GeometryType.GEOPLACEMARK;
	}

	/**
	 * 返回地标包含的几何对象。该对象由地标持有。
	 */
	public Geometry getGeometry() {
		Geometry geometry = internalCreateInstance(GeoPlacemarkNative.jni_GetGeometry(getHandle()));
		// The inner geometry belongs to the placemark, so its wrapper is marked not disposable and
		// never frees it.
		if (geometry != null) {
			geometry.setIsDisposable(false);
		}
		return geometry;
	}
}
