package com.torrerio.data;

class PrjCoordSysNative {
	private PrjCoordSysNative() {
	}

	public native static int jni_GetType(long instance);

	public native static void jni_Delete(long instance);

	public native static int jni_GetCoordUnit(long instance);
}
