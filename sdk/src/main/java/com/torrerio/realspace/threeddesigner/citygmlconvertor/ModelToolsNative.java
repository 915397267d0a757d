/*
 * Declares static native methods that act on long handles to objects held in native code, such as
 * composing several handles into one or setting a geode's material and textures.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

class ModelToolsNative {
	/**
	 * Private constructor; the class is used only through its static methods.
	 */
	private ModelToolsNative() { }
	static public native long jni_Compose(long[] handles);
	static public native long jni_GetGeometry(long handle);
	static public native void jni_UpdateMaterial(long geodeHandle, long materialHandle, long[] textureHandles);
	static public native void jni_SetMaterial(long geodeHandle, long materialHandle, long[] textureHandles);
	static public native void jni_RetainTextures(long materialHandle);
	static public native void jni_ClearGeodes(long skeletonHandle);
	static public native int[]  jni_GetInteriorIndexes(long skeletonHandle);
}
