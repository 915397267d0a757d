package com.torrerio.data;

class RecordsetNative {
	private RecordsetNative() {
	}

	public native static void jni_Delete(long instance);

	public native static long jni_GetFieldInfos(long instance);
}
