/*
 * Declares the JNI entry points LoftedBody calls; every method except jni_New and jni_New1 takes
 * the native lofted body handle first.
 */
package com.torrerio.realspace.threeddesigner;

class LoftedBodyNative {

	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	public static native long jni_Clone(long handle);
	
	/**
	 * Builds a body from a profile handle and a flattened path, returning its handle.
	 */
	public static native long jni_New1(long profile, double[] values);
	
	public static native long jni_GetProfile(long handle);
	
	public static native void jni_SetProfile(long handle,long profile);
	
	public static native double[] jni_GetLoftPathPt3dArray(long handle);
	
	public static native void jni_SetLoftPathPt3dArray(long handle, double[] values);
}
