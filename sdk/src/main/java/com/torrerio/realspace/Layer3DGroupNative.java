/*
 * Static JNI bindings for a native layer group: they read the child count, read the child handle
 * at an index, and remove a child by its handle. Layer3DGroup uses them.
 */
package com.torrerio.realspace;

class Layer3DGroupNative {
	private Layer3DGroupNative() {
	}

	public native static int jni_GetCount(long handle);

	public native static long jni_GetItem(long handle, int index);

	public native static boolean jni_Remove(long handle, long layerHandle);
}
