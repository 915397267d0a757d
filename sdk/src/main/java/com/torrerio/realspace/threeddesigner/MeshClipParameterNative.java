/*
 * Declares the JNI entry points MeshClipParameter calls, one getter and setter per option plus
 * create and delete, each taking the native handle first except jni_New.
 */
package com.torrerio.realspace.threeddesigner;

class MeshClipParameterNative {

	public static native long jni_New();
	
	public static native void jni_Delete(long handle);

	/**
	 * Returns a raw integer code, not a MeshKeepType.
	 */
	public static native int jni_GetMeshKeepType(long handle);

	public static native void jni_SetMeshKeepType(long handle, int keepType);
	
	public static native boolean jni_IsCombineResult(long handle);
	
	public static native void jni_SetCombineResult(long handle, boolean isCombineResult);
	
	public static native boolean jni_IsConsiderZValue(long handle);
	
	public static native void jni_SetConsiderZValue(long handle, boolean isZValue);
	
	public static native boolean jni_IsKeepBelow(long handle);
	
	public static native void jni_SetKeepBelow(long handle, boolean isKeep);
}
