/*
 * Native color list stored as ARGB ints and addressed by the handle that Colors holds; jni_GetAt
 * returns the int that Colors turns back into a Color.
 */
package com.torrerio.data;

class ColorsNative {
	private ColorsNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static int jni_GetCount(long instance);

	public native static int jni_GetAt(long instance, int index);

	public native static void jni_Add(long instance, int color);
}
