/*
 * Static native accessor that reads the server string from a connection-info handle.
 */
package com.torrerio.data;

class WorkspaceConnectionInfoNative {
	private WorkspaceConnectionInfoNative() {
	}

	public native static String jni_GetServer(long instance);
}
