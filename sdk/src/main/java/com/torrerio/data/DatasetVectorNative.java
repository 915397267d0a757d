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
}
