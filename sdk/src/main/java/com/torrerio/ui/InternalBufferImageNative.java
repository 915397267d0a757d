/*
 * Native calls that create a pixel buffer of a given size, free it and copy its pixels into a Java
 * array.
 */
package com.torrerio.ui;

class InternalBufferImageNative {
	private InternalBufferImageNative() {
	}

	public native static long jni_New(int width, int height);

	public native static void jni_Delete(long instance);

	public native static void jni_GetPixels(long instance, int[] pixels);
}
