package com.torrerio.data;

/**
 * Declares the native calls behind Recordset. Every method takes the recordset handle as instance,
 * and the methods that move, edit or commit report success as a boolean.
 */
class RecordsetNative {
	private RecordsetNative() {
	}

	public native static void jni_Delete(long instance);

	public native static long jni_GetFieldInfos(long instance);

	public native static int jni_GetRecordCount(long instance);

	public native static boolean jni_MoveFirst(long instance);

	public native static boolean jni_MoveNext(long instance);

	public native static boolean jni_IsEOF(long instance);

	/**
	 * Returns a geometry handle, which Recordset wraps through Geometry.internalCreateInstance.
	 */
	public native static long jni_GetGeometry(long instance);

	public native static Object jni_GetFieldValue(long instance, String name);

	public native static boolean jni_SetFieldValue(long instance, String name, Object value);

	/**
	 * names and values are parallel arrays of the same length, and geometry is a handle.
	 */
	public native static boolean jni_AddNew(long instance, long geometry, String[] names, Object[] values);

	public native static boolean jni_Edit(long instance);

	public native static boolean jni_Update(long instance);

	public native static boolean jni_DeleteAll(long instance);

	/**
	 * Sets how many records a batch holds before it commits automatically.
	 */
	public native static void jni_SetMaxRecordCount(long instance, int count);

	public native static void jni_BatchBegin(long instance);

	public native static void jni_BatchUpdate(long instance);
}
