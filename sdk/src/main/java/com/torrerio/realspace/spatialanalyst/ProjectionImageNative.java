/*
 * Declares the static JNI entry points that ProjectionImage forwards to; every method except the
 * empty constructor is native. Apart from jni_New, which returns a new object's handle, each takes
 * that handle as its first argument, and jni_Build and jni_Clear also take the scene's handle.
 */
package com.torrerio.realspace.spatialanalyst;

/* package */class ProjectionImageNative
{
	public ProjectionImageNative()
	{
	}

	/**
	 * Returns the handle that ProjectionImage stores and passes to every other entry point until
	 * jni_Delete.
	 */
	public static native long jni_New(String name);

	public static native void jni_SetPosition(long nHandle, double x, double y, double z);

	public static native double jni_GetHeading(long nHandle);

	public static native void jni_SetHeading(long nHandle, double heading);

	public static native double jni_GetPitch(long nHandle);

	public static native void jni_SetPitch(long nHandle, double pitch);

	public static native void jni_SetHorizontalFov(long nHandle, double fov);

	public static native void jni_SetVerticalFov(long nHandle, double fov);

	public static native void jni_SetHintLineVisible(long nHandle, boolean IsVisible);

	public static native void jni_SetDirectionByPoint(long nHandle, double x, double y, double z);

	public static native boolean jni_Build(long nHandle, long sceneHandle);

	public static native void jni_Clear(long nHandle, long sceneHandle);

	public static native void jni_LocateToShootingPosition(long nHandle);

	/**
	 * imagePoints is the byte array laid out by ProjectionImage.setImage, described by width,
	 * height and bands.
	 */
	public static native void jni_SetImage(long nHandle, byte[] imagePoints, int width, int height, int bands);

	public static native void jni_Delete(long nHandle);

	public static native double jni_GetHintLineLength(long nHandle);

	public static native void jni_SetHintLineLength(long nHandle, double value);

	public static native boolean jni_IsHomonymyPoints(long nHandle);

	public static native void jni_SetHomonymyPoints(long nHandle, boolean value);

	public static native boolean jni_IsVideo(long nHandle);

	public static native void jni_SetVideo(long nHandle, boolean value);

	public static native boolean jni_GetRenderToGlobe(long nHandle);

	public static native void jni_SetRenderToGlobe(long nHandle, boolean value);

	public static native void jni_SetHomonymyPoints2(long nHandle);

	/**
	 * sourcePoints holds x,y per pair and desPoints x,y,z per pair, both in the same pair order.
	 */
	public static native void jni_OnAffineMatrixChanged(long nHandle, double[] sourcePoints, double[] desPoints);

	public static native boolean jni_IsVisible(long nHandle);

	public static native void jni_SetIsVisble(long nHandle, boolean isVisble);

	public static native double jni_GetRoll(long nHandle);

	public static native void jni_SetRoll(long nHandle, double roll);

	public static native boolean jni_ProjectionToXML(long nHandle, String xmlPath);

	public static native boolean jni_ProjectionFromXML(long nHandle, String xmlPath);
}
