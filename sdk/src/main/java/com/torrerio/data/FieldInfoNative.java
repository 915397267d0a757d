/*
 * Native entry points for a field definition, each taking its handle. jni_New creates a definition
 * that jni_Delete frees, and the type calls exchange FieldType engine values.
 */
package com.torrerio.data;

class FieldInfoNative {
	private FieldInfoNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static String jni_GetName(long instance);

	public native static void jni_SetName(long instance, String value);

	public native static int jni_GetType(long instance);

	public native static void jni_SetType(long instance, int value);

	public native static boolean jni_IsSystemField(long instance);

	public native static void jni_SetCaption(long instance, String value);

	public native static void jni_SetMaxLength(long instance, int value);
}
