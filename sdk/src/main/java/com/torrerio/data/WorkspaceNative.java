/*
 * Static native calls that create and delete workspace handles and fetch their connection-info
 * handle.
 */
package com.torrerio.data;

class WorkspaceNative {
	private WorkspaceNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static long jni_GetConnectionInfo(long instance);
}
