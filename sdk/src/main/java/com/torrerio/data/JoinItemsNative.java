/*
 * Native entry points that create and delete a join-item collection.
 */
package com.torrerio.data;

class JoinItemsNative {
	private JoinItemsNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);
}
