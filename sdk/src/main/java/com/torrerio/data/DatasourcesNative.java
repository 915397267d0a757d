package com.torrerio.data;

class DatasourcesNative {
	private DatasourcesNative() {
	}

	public native static long jni_Get(long workspace, String alias);
}
