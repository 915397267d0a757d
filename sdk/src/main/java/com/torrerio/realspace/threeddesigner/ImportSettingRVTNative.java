/*
 * Declares native calls for Revit import settings. Each call sets one value on the handle, and the
 * handle comes from jni_New.
 */
package com.torrerio.realspace.threeddesigner;

class ImportSettingRVTNative {
	private ImportSettingRVTNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetHeading(long handle, double heading);

	/**
	 * Takes the engine value of a DisplayStyle, as produced by InternalEnum.getUGCValue.
	 */
	public static native void jni_SetDisplayStyle(long handle, int displayStyle);

	public static native void jni_SetPosition(long handle, double x, double y, double z);

	public static native void jni_SetViewName(long handle, String viewName);

	public static native void jni_SetMaterialLibraryPath(long handle, String materialLibraryPath);

	public static native void jni_SetIgnoreEmptyField(long handle, boolean value);

	public static native void jni_SetExportPBRMaterials(long handle, boolean value);

	public static native void jni_SetImportLines(long handle, boolean value);

	public static native void jni_SetLinkFiles(long handle, String[] linkFiles);

	/**
	 * Sets the parameter file path and the handled count together in one call.
	 */
	public static native void jni_SetClientInfo(long handle, String paramFile, int handledNum);
}
