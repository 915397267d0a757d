/*
 * Declares the native entry points behind MultiViewShed3D; the analysis object, each view shed and
 * the scene are all passed as long handles.
 */
package com.torrerio.realspace.spatialanalyst;

class MultiViewShed3DNative {
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_AddViewShed(long handle, long nviewShed, long scene);

	public static native void jni_RemoveViewShed(long handle, long nviewShed, long scene);

	public static native boolean jni_Build(long handle, long scene);

	public static native void jni_Clear(long handle, long scene, long[] viewHandle);

}
