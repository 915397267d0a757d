/*
 * Native entry points for the vector-dataset settings object. Each one takes the handle from
 * jni_New, which jni_Delete releases, and the type settings arrive as engine values.
 */
package com.torrerio.data;

class DatasetVectorInfoNative {
	private DatasetVectorInfoNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static void jni_SetName(long instance, String name);

	public native static void jni_SetType(long instance, int type);

	public native static void jni_SetEncodeType(long instance, int type);
}
