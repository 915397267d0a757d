/*
 * Forwards two static Geometry helpers that take a native geometry handle to this package. The
 * private constructor keeps the class uninstantiable.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry;

abstract class InternalRealspaceGeometry extends Geometry {

	private InternalRealspaceGeometry() {

	}

	public static final Geometry createInstance2(long geoHandle) {
		return Geometry.internalCreateInstance(geoHandle);
	}
	
	public static int[] getSpatialData2(long geoHandle) {
		return Geometry.internalGetSpatialData(geoHandle);
	}
}
