/*
 * Declares the native entry points behind License. Each instance call takes the handle that
 * jni_New returned, and the private constructor blocks instantiation.
 */
package com.torrerio;

class LicenseNative {
	private LicenseNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static int jni_Connect(long instance, int productType);

	public native static int jni_Verify(long instance);

	public native static boolean jni_IsTrial(long instance);

	public native static void jni_Disconnect(long instance);

	public native static String jni_GetErrorMessage(int errorCode);
}
