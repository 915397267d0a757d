package com.torrerio.data;

/**
 * Declares the native calls behind QueryParameter. jni_New and jni_Clone return new handles, which
 * QueryParameter passes to jni_Delete when it owns them.
 */
class QueryParameterNative {
	private QueryParameterNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long instance);

	public native static void jni_Delete(long instance);

	public native static void jni_SetCursorType(long instance, int value);

	public native static void jni_SetHasGeometry(long instance, boolean value);

	public native static void jni_SetAttributeFilter(long instance, String value);

	public native static void jni_SetResultFields(long instance, String[] value);
}
