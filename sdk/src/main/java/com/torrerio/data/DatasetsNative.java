package com.torrerio.data;

class DatasetsNative {
	private DatasetsNative() {
	}

	public native static boolean jni_IsAvailableDatasetName(long datasource, String name);

	public native static boolean jni_Contains(long datasource, String name);
}
