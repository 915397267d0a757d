/*
 * Native bridge for the DGN-only settings. Each method takes the handle first, and position is
 * exchanged as three doubles in and an x, y, z array out.
 */
package com.torrerio.realspace.threeddesigner;

class ImportSettingDGN3DModelNative {
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetPosition(long handle, double x, double y, double z);

	public static native double[] jni_GetPosition(long handle);

	public static native void jni_SetMaterialLibraryPath(long handle, String strMaterialLibraryPath);

	public static native String jni_GetMaterialLibraryPath(long handle);

	public static native void jni_SetImportLines(long handle, boolean value);

	public static native void jni_SetLinkModelsFilePath(long handle, String linkModelsFilePath);

	public static native void jni_SetClientInfo(long handle, String paramFile, int handledNum);
}
