package com.torrerio.data;

class Material3DNative {
	private Material3DNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static void jni_SetName(long instance, String name);

	// 颜色按 ARGB 存放在一个整数中
	public native static int jni_GetMaterialColor(long instance);
}
