/*
 * Declares the native entry points of a 3D label theme: create, clone and delete the native
 * object, and get or set its label expression, uniform style, numeric precision and custom-style
 * flag. Every method except jni_New takes the theme's native handle first, and style arguments are
 * native style handles.
 */
package com.torrerio.realspace;

class ThemeLabel3DNative {
	/**
	 * Private, so the class is used only through its static methods.
	 */
	private ThemeLabel3DNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);

	public native static String jni_GetLabelExpression(long handle);

	public native static void jni_SetLabelExpression(long handle, String value);

	public native static long jni_GetUniformStyle(long handle);

	public native static void jni_SetUniformStyle(long handle, long styleHandle);

	public native static String jni_GetNumericPrecision(long handle);

	public native static void jni_SetNumericPrecision(long handle, String value);

	public native static boolean jni_IsCustomStyle(long handle);

	public native static void jni_SetISCustomStyle(long handle, boolean value);

	public native static void jni_SetCustomStyle(long handle, long customStyleHandle);
}
