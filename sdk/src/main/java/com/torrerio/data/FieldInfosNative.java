/*
 * Native entry points for a field list; jni_GetAt returns a handle that the list owns.
 */
package com.torrerio.data;

class FieldInfosNative {
	private FieldInfosNative() {
	}

	public native static int jni_GetCount(long instance);

	public native static long jni_GetAt(long instance, int index);

	public native static int jni_Add(long instance, long fieldInfo);
}
