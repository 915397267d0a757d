/*
 * Native create and delete for CoordSysTransParameter.
 */
package com.torrerio.data;

class CoordSysTransParameterNative {
	private CoordSysTransParameterNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);
}
