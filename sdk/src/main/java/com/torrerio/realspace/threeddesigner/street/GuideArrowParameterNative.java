/*
 * Declares the native calls behind GuideArrowParameter; each takes a handle from jni_New, which
 * jni_Delete releases.
 */
package com.torrerio.realspace.threeddesigner.street;

class GuideArrowParameterNative {
	// Constructor & Destructor
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	
	// Property
	public static native void jni_SetStartDistance(long handle, double startDist);
	public static native double jni_GetStartDistance(long handle);
	public static native void jni_SetStepLength(long handle, double stepLen);
	public static native double jni_GetStepLength(long handle);
}
