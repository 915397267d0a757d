/*
 * Declares the static JNI entry points that Layer3DModel calls; each takes a long handle first and
 * passes IDs as int[] and model handles as long[].
 */
package com.torrerio.realspace;

class Layer3DModelNative {
	private Layer3DModelNative() {
	}

	public static native int[] jni_GetInvisibleIDs(long handle);

	public static native void jni_SetInvisibleIDs(long handle, int[] ids);

	public static native long[] jni_GetModels(long handle, int[] ids);

	public static native void jni_ModifyModels(long handle, long[] models);

	public static native void jni_AddModels(long handle, long[] models);
}
