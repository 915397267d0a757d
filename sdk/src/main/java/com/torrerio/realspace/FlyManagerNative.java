/*
 * Static native calls that create and delete a fly-manager handle, attach a scene handle and fetch
 * a routes handle.
 */
package com.torrerio.realspace;

class FlyManagerNative {
	private FlyManagerNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static void jni_SetScene(long instance, long scene);

	public native static long jni_GetRoutesHandle(long instance);
}
