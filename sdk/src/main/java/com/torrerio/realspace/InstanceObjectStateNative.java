/*
 * Static native calls that create, clone and delete instance-state handles; each clone is a new
 * handle.
 */
package com.torrerio.realspace;

class InstanceObjectStateNative {
	private InstanceObjectStateNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);
}
