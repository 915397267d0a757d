/*
 * Uninstantiable bridge that forwards creating a GeoStyle3D from a handle, clearing its handle and
 * swapping in a new handle to the base class.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoStyle3D;

class InternalGeoStyle3D extends GeoStyle3D {
	private InternalGeoStyle3D() {
	}

	public static GeoStyle3D createInstance(long handle) {
		return GeoStyle3D.createInstance(handle);
	}

	public static void clearHandle(GeoStyle3D style) {
		GeoStyle3D.clearHandle(style);
	}

	public static void refreshHandle(GeoStyle3D style, long handle) {
		GeoStyle3D.refreshHandle(style, handle);
	}
}
