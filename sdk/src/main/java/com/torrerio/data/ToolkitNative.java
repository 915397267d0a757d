package com.torrerio.data;

class ToolkitNative {
	private ToolkitNative() {
	}

	public native static void jni_SetHandleBooleanValue(long handle, boolean value);

	public native static boolean jni_GetHandleBooleanValue(long handle);

	public native static void jni_ClearErrors();

	public native static String jni_GetLastError();
}
