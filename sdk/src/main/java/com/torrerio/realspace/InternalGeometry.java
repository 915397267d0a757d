/*
 * Abstract bridge forwarding createInstance to Geometry.internalCreateInstance for a native
 * handle.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

abstract class InternalGeometry extends Geometry {
	private InternalGeometry() {
	}

	public static Geometry createInstance(long handle) {
		return Geometry.internalCreateInstance(handle);
	}
}
