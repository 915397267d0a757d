/*
 * Static JNI bindings that create, clone, delete and read the name of a native route by its
 * handle. Route uses them.
 */
package com.torrerio.realspace;

class RouteNative {
	private RouteNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);

	public native static String jni_GetName(long handle);
}
