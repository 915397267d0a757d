/*
 * Declares native calls that build an object from a coordinate array and free it by handle.
 */
package com.torrerio.data;

class PlaneNative {
	private PlaneNative() {
	}

	// points：三个点的坐标，依次为 x、y、z
	public native static long jni_New(double[] points);

	public native static void jni_Delete(long instance);
}
