/*
 * Native entry points for a vector dataset, each taking the dataset's handle. Calls that return
 * long give handles of other native objects, such as parent or child datasets, field lists, query
 * results or recordsets.
 */
package com.torrerio.data;

class DatasetVectorNative {
	private DatasetVectorNative() {
	}

	public native static long jni_GetChildDataset(long instance);

	public native static long jni_GetParentDataset(long instance);

	public native static int jni_GetRecordCount(long instance);

	public native static boolean jni_IsAvailableFieldName(long instance, String name);

	public native static long jni_GetFieldInfos(long instance);

	public native static String jni_GetFieldNameBySign(long instance, int fieldSign);

	public native static long jni_Query(long instance, long queryParameter);

	public native static String jni_GetAvailableFieldName(long instance, String name);

	/**
	 * Fills the caller's array instead of returning one, so the caller must allocate it first.
	 */
	public native static void jni_GetBounds(long instance, double[] bounds);

	public native static long jni_GetRecordset(long instance, boolean isEmptyRecordset, int cursorType);

	public native static boolean jni_ComputeBounds(long instance);
}
