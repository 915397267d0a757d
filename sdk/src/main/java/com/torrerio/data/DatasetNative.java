/*
 * Native entry points shared by every dataset wrapper, each taking the dataset handle. Types come
 * back as engine ints that Dataset parses into DatasetType, and coordinate systems cross as
 * handles.
 */
package com.torrerio.data;

class DatasetNative {
	private DatasetNative() {
	}

	public native static String jni_GetName(long instance);

	public native static int jni_GetType(long instance);

	public native static long jni_GetDatasource(long instance);

	public native static boolean jni_IsOpen(long instance);

	public native static boolean jni_Open(long instance);

	/**
	 * Returns a handle that Dataset.getPrjCoordSys wraps in a new PrjCoordSys.
	 */
	public native static long jni_GetPrjCoordSys(long instance);

	public native static void jni_SetPrjCoordSys(long instance, long prjCoordSys);

	public native static void jni_SetDescription(long instance, String description);
}
