package com.torrerio.data;

/**
 * Native entry points that work on any geometry handle: type code, deletion, cloning, emptiness
 * test, and spatial data as an int array.
 */
class GeometryNative {
	private GeometryNative() {
	}

	public native static int jni_GetType(long instance);

	public native static void jni_Delete(long instance);

	public native static long jni_Clone(long instance);

	public native static boolean jni_IsEmpty(long instance);

	public native static int[] jni_GetSpatialData(long instance);
}
