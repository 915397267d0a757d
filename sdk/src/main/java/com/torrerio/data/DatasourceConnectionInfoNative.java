/*
 * Native entry points for connection-info objects; handles from jni_New are released with
 * jni_Delete.
 */
package com.torrerio.data;

class DatasourceConnectionInfoNative {
	private DatasourceConnectionInfoNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static boolean jni_FromXML(long instance, String xml);

	public native static String jni_GetServer(long instance);
}
