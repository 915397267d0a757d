/*
 * Native calls that create, copy and free an object known only by its long handle.
 */
package com.torrerio.data;

class TextStyleNative {
	private TextStyleNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long instance);

	public native static void jni_Delete(long instance);
}
