package com.torrerio.data;

/**
 * Holds the native entry points for projected coordinate systems, each taking the native object's
 * handle as instance. The private constructor prevents instances.
 */
class PrjCoordSysNative {
	private PrjCoordSysNative() {
	}

	public native static long jni_New();

	public native static int jni_GetType(long instance);

	public native static int jni_GetEPSGCode(long instance);

	public native static void jni_SetType(long instance, int type);

	public native static void jni_Delete(long instance);

	public native static int jni_GetCoordUnit(long instance);

	public native static boolean jni_FromXML(long instance, String xml);

	/**
	 * Writes into an existing object and reports success, rather than returning a new handle.
	 */
	public native static boolean jni_FromEPSG(long instance, int code);
}
