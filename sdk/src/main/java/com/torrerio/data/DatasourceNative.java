/*
 * Native entry points for an open datasource, each taking its handle; jni_GetConnectionInfo
 * returns a handle that the datasource keeps owning.
 */
package com.torrerio.data;

class DatasourceNative {
	private DatasourceNative() {
	}

	public native static String jni_GetAlias(long instance);

	public native static boolean jni_IsOpened(long instance);

	public native static long jni_GetConnectionInfo(long instance);

	public native static void jni_Close(long instance);
}
