/*
 * Native calls on a texture object held by a long handle: create and free it, load it from a file
 * path, read or set its name, and read its width, height and pixel array.
 */
package com.torrerio.data;

class TextureDataNative {
	private TextureDataNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static boolean jni_FromFile(long instance, String filePath);

	public native static String jni_GetName(long instance);

	public native static void jni_SetName(long instance, String name);

	public native static int jni_GetWidth(long instance);

	public native static int jni_GetHeight(long instance);

	// 像素按行存放，每个像素为一个 ARGB 整数
	public native static int[] jni_GetPixels(long instance);
}
