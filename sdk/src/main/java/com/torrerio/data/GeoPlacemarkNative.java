/*
 * Native entry point that returns the handle of the geometry inside a placemark, which the
 * placemark keeps owning.
 */
package com.torrerio.data;

class GeoPlacemarkNative {
	private GeoPlacemarkNative() {
	}

	public native static long jni_GetGeometry(long instance);
}
