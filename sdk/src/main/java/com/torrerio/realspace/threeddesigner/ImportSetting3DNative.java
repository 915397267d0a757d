/*
 * Declares the static native entry points used by the base import-settings class. Every method
 * except jni_New takes a native handle as its first argument, and enum values cross the boundary
 * as the ints from value().
 */
package com.torrerio.realspace.threeddesigner;

class ImportSetting3DNative {
	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_ToUGFileType(long handle, int fileType);

	public static native int jni_ToFileType(long handle, int fileSource);

	public static native String jni_GetSourceFilePath(long handle);

	public static native void jni_SetSourceFilePath(long handle, String value);

	public static native String jni_GetTargetDatasetName(long handle);

	public static native void jni_SetTargetDatasetName(long handle,
			String datasetName);

	/**
	 * Returns a different integer code set from jni_ToUGFileType and jni_ToFileType, so the Java
	 * callers map the two with separate tables.
	 */
	public static native int jni_GetSourceFileType(long handle);

	public static native int jni_GetImportMode(long handle);

	public static native void jni_SetImportMode(long handle, int importMode);

	public static native long jni_CloneDatasourceConnectionInfo(long handle);

	public static native long jni_GetTargetPriCoordSys(long handle);

	public static native void jni_SetTargetPriCoordSys(long handle,
			long targetPriCoordSys);

	public static native void jni_SetRunInClient(long handle, boolean value);
}
