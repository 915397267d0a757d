/*
 * Declares the native entry points behind ProjectionImage; jni_New returns the handle passed first
 * to every other method, and jni_Delete releases it.
 */
package com.torrerio.realspace.spatialanalyst;

public class ProjectionImageNative {
	public static native long jni_New(String str);

	public static native void jni_SetPosition(long handle, double x, double y,
			double z);

	/**
	 * Heading and pitch have native getters, unlike the fields of view, so ProjectionImage reads
	 * them back instead of caching them.
	 */
	public static native double jni_GetHeading(long handle);

	public static native void jni_SetHeading(long handle, double h);

	public static native double jni_GetPitch(long handle);

	public static native void jni_SetPitch(long handle, double p);

	public static native void jni_SetHorizontalFov(long handle, double horizontalFov);

	public static native void jni_SetVerticalFov(long handle, double verticalFov);

	public static native void jni_SetHintLineVisible(long handle,
			boolean hintlineVisible);

	public static native void jni_SetDirectionByPoint(long handle,
			double x, double y, double z);

	public static native boolean jni_Build(long handle, long scene);

	public static native void jni_Clear(long handle, long scene);

	public static native void jni_LocateToShootingPosition(long handle);

	/**
	 * image holds width*height packed ARGB ints in row-major order, as built by
	 * ProjectionImage.setImage.
	 */
	public static native void jni_SetImage(long handle, int[] image, int width, int height);

	public static native void jni_Delete(long handle);
}
