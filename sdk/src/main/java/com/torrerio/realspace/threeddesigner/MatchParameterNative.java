/*
 * Declares the JNI entry points MatchParameter calls; each takes the native handle first, apart
 * from jni_New, which returns a new one.
 */
package com.torrerio.realspace.threeddesigner;

class MatchParameterNative {

	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	public static native double jni_GetSampleDistance(long handle);
	
	public static native void jni_SetSampleDistance(long handle,double sampleDistance);
	
	public static native int jni_GetAttach(long handle);
	
	public static native void jni_SetAttach(long handle,int attach);
}
