/*
 * Lets this package build a Geometry from a native handle and read a handle's spatial data, both
 * by forwarding to Geometry.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry;

abstract class InternalRealspaceGeometry extends Geometry {
	private InternalRealspaceGeometry() {
	}

	public static final Geometry createInstance2(long handle) {
		return internalCreateInstance(handle);
	}

	public static int[] getSpatialData2(long handle) {
		return Geometry.internalGetSpatialData(handle);
	}

}
