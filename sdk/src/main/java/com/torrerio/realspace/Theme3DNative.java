/*
 * Declares static JNI calls shared by 3D themes: the type code, XML import and export with a
 * version number, and memory data exchanged as parallel key and value string arrays.
 */
package com.torrerio.realspace;

class Theme3DNative {

	private Theme3DNative() {
	}

	public static native int jni_GetType(long handle);

	public static native boolean jni_FromXML(long handle, String xml,
 int version);

	public static native String jni_ToXML(long handle, int version);

	public static native int jni_GetMemoryDataCount(long handle);

	public static native void jni_GetMemoryData(long handle,
			String[] memoryKeys, String[] memoryValues);

	public static native void jni_SetMemoryData(long handle,
			String[] memoryKeys, String[] memoryValues);


}
