package com.torrerio.data;

class SkeletonNative {
	private SkeletonNative() {
	}

	public native static long jni_Clone(long instance);

	public native static void jni_Delete(long instance);

	public native static String jni_GetName(long instance);

	public native static void jni_SetName(long instance, String name);

	public native static long jni_GetMaterial(long instance);

	public native static void jni_SetMaterial(long instance, long material);
}
