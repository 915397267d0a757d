/*
 * Native create and delete for ColorDictionary.
 */
package com.torrerio.data;

class ColorDictionaryNative {
	private ColorDictionaryNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);
}
