/*
 * Groups static native calls that take a long handle or plain values; the private constructor
 * means the class is only used through its static methods, never as an instance.
 */
package com.torrerio.data;

class ToolkitNative {
	private ToolkitNative() {
	}

	public native static void jni_SetHandleBooleanValue(long handle, boolean value);

	public native static boolean jni_GetHandleBooleanValue(long handle);

	public native static void jni_SetHandleDoubleValue(long handle, double value);

	public native static double jni_GetHandleDoubleValue(long handle);

	public native static void jni_SetSpaceRuntimeLicenseMode(boolean isTrial);

	public native static void jni_UpdateStatus();

	public native static void jni_ClearErrors();

	public native static String jni_GetLastError();
}
