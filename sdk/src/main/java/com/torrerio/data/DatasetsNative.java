/*
 * Native entry points for a datasource's dataset list; every call takes the datasource handle.
 * Lookups return a dataset handle, with 0 meaning none, which Datasets turns into null.
 * jni_CreateVector also takes the handle of a DatasetVectorInfo.
 */
package com.torrerio.data;

class DatasetsNative {
	private DatasetsNative() {
	}

	public native static boolean jni_IsAvailableDatasetName(long datasource, String name);

	public native static boolean jni_Contains(long datasource, String name);

	public native static String jni_GetAvailableDatasetName(long datasource, String name);

	public native static long jni_Get(long datasource, String name);

	public native static int jni_GetCount(long datasource);

	public native static long jni_GetAt(long datasource, int index);

	public native static long jni_CreateVector(long datasource, long datasetVectorInfo);

	public native static boolean jni_Remove(long datasource, String name);
}
