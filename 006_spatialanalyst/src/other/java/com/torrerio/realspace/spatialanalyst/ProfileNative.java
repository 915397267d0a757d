/*
 * Declares the native entry points behind Profile: jni_New returns the handle that every other
 * call takes first, jni_Delete releases it, and array parameters are out-buffers that the caller
 * allocates and native code fills.
 */
package com.torrerio.realspace.spatialanalyst;

public class ProfileNative {
	public static native long jni_New(String str);

	public static native void jni_SetStartPoint(long handle, double x, double y,
			double z);

	public static native void jni_SetEndPoint(long handle, double x, double y,
			double z);

	public static native void jni_setExtendHeight(long handle, double extendHeight);

	/**
	 * bounds needs two slots, width then height.
	 */
	public static native void jni_GetImageBounds(long handle, int[] bounds);

	public static native void jni_OutputSceneToBitmap(long handle, long image);

	public static native void jni_GetLeftTopPosition(long handle,
			double[] position);

	public static native void jni_GetRightBottomPosition(long handle,
			double[] position);

	public static native boolean jni_Build(long handle, long scene);

	public static native void jni_Clear(long handle, long scene);

	/**
	 * id needs two slots.
	 */
	public static native void jni_GetModelIDAndLayerIndex(long handle,
			long scene, double x, double y, int[] id);

	public static native void jni_Delete(long handle);
}
