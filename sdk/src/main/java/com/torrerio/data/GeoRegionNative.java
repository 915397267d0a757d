/*
 * Native entry points that create a two-dimensional region and append a ring from parallel x and y
 * arrays.
 */
package com.torrerio.data;

class GeoRegionNative {
	private GeoRegionNative() {
	}

	public native static long jni_New();

	public native static void jni_AddPart(long instance, double[] xs, double[] ys);
}
