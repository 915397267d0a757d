/*
 * Static native entry points that create a three-dimensional point and set its position.
 */
package com.torrerio.data;

class GeoPoint3DNative {
	private GeoPoint3DNative() {
	}

	public native static long jni_New();

	public native static void jni_SetPosition(long instance, double[] position);
}
