/*
 * Native entry points for material creation, deletion, name, packed color, texture layers and
 * per-layer wrap modes. Texture layers are addressed by index, from 0 up to the count from
 * jni_GetTextureCount. Callers wrap the handles returned by jni_GetTextureAt as owning objects.
 */
package com.torrerio.data;

class Material3DNative {
	private Material3DNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static void jni_SetName(long instance, String name);

	public native static String jni_GetName(long instance);

	// 颜色按 ARGB 存放在一个整数中
	public native static int jni_GetMaterialColor(long instance);

	public native static void jni_SetMaterialColor(long instance, int color);

	public native static int jni_GetTextureCount(long instance);

	public native static long jni_GetTextureAt(long instance, int index);

	public native static void jni_SetTexture(long instance, long texture);

	public native static void jni_RemoveTextures(long instance);

	public native static int jni_GetTextureWrapMode(long instance, int index);

	public native static void jni_SetTextureWrapMode(long instance, int index, int mode);
}
