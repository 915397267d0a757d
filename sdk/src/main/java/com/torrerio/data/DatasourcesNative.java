/*
 * Native entry points for a workspace's datasources; both return a datasource handle, or 0 when
 * there is none.
 */
package com.torrerio.data;

class DatasourcesNative {
	private DatasourcesNative() {
	}

	public native static long jni_Get(long workspace, String alias);

	public native static long jni_Open(long workspace, long connectionInfo);
}
