/*
 * Declares the native calls behind LaneParameter, each taking a lane handle from jni_New.
 * Direction and lane type travel as int codes, and the guide arrow and stop line travel as
 * handles, with 0 meaning none.
 */
package com.torrerio.realspace.threeddesigner.street;

class LaneParameterNative {
	// Constructor & Destructor
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	
	// Property
	public static native void jni_SetDirection(long handle, int nDir);
	public static native int jni_GetDirection(long handle);
	public static native void jni_SetLaneType(long handle, int nLaneType);
	public static native int jni_GetLaneType(long handle);
	public static native void jni_SetWidth(long handle, double width);
	public static native double jni_GetWidth(long handle);
	public static native long jni_GetGuideArrow(long handle);
	public static native void jni_SetGuideArrow(long handle, long guideArrowHandle);
	public static native long jni_GetStopLine(long handle);
	public static native void jni_SetStopLine(long handle, long stopLineHandle);
}
