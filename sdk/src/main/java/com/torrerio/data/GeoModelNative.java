/*
 * Native entry points that read a model's meshes by index, from 0 up to the mesh count minus one.
 */
package com.torrerio.data;

class GeoModelNative {
	private GeoModelNative() {
	}

	public native static int jni_GetMeshCount(long instance);

	public native static long jni_GetMeshAt(long instance, int index);
}
