/*
 * Declares the native entry points behind Viewshed3D. jni_New returns a handle, and every other
 * method takes that handle as its first argument until jni_Delete releases it. Colours arrive as
 * packed ARGB ints, quality as its UGC integer, and jni_Build and jni_Clear also take the scene's
 * handle.
 */
package com.torrerio.realspace.spatialanalyst;

public class Viewshed3DNative {
	/**
	 * The wrapper passes an empty string and treats the returned long as the handle for all later
	 * calls.
	 */
	public static native long jni_New(String paramString);

	public static native void jni_SetViewerPosition(long paramLong, double paramDouble1, double paramDouble2, double paramDouble3);

	public static native void jni_SetDirection(long paramLong, double paramDouble);

	public static native void jni_SetPitch(long paramLong, double paramDouble);

	public static native void jni_SetHorizontalFov(long paramLong, double paramDouble);

	public static native void jni_SetVerticalFov(long paramLong, double paramDouble);

	public static native void jni_SetDistance(long paramLong, double paramDouble);

	public static native void jni_SetVisibleAreaColor(long paramLong, int paramInt);

	public static native void jni_SetHiddenAreaColor(long paramLong, int paramInt);

	public static native void jni_SetHintLineColor(long paramLong, int paramInt);

	public static native void jni_SetAnalysisQuality(long paramLong, int paramInt);

	public static native void jni_SetDistDirByPoint(long paramLong, double paramDouble1, double paramDouble2, double paramDouble3);

	/**
	 * The second handle is the scene's, and the return value is the success flag that
	 * Viewshed3D.build passes back.
	 */
	public static native boolean jni_Build(long paramLong1, long paramLong2);

	public static native void jni_Clear(long paramLong1, long paramLong2);

	public static native double jni_GetDistance(long paramLong);

	public static native double jni_GetPitch(long paramLong);

	public static native double jni_GetDirection(long paramLong);

	public static native void jni_Delete(long paramLong);
}
