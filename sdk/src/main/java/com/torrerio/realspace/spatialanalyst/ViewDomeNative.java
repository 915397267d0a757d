/*
 * Declares the native entry points behind ViewDome. Each call after jni_New takes the long handle
 * that jni_New returned, and build and clear also take the scene's native handle. Colors pass as
 * packed ARGB ints and enum settings as their integer values. Dome results are queried per dome
 * type.
 */
package com.torrerio.realspace.spatialanalyst;

class ViewDomeNative {

	public static native long jni_New();

	public static native void jni_Clear(long handle,long sceneHandle);

	public static native void jni_Delete(long handle);

	public static native int jni_GetColor(long handle);

	public static native void jni_SetColor(long handle, int value);

	public static native int jni_GetLineColor(long handle);

	public static native void jni_SetLineColor(long handle, int value);

	/**
	 * ViewDome reads the returned array as x, y and z in that order.
	 */
	public static native double[] jni_GetViewerPosition(long handle);

	public static native void jni_SetViewerPosition(long handle, double dxCoord,
			double dyCoord, double dzCoord);

	public static native double jni_GetDistance(long handle);

	public static native void jni_SetDistance(long handle, double value);

	public static native int jni_GetQuality(long handle);

	public static native void jni_SetQuality(long handle, int value);

	public static native int jni_GetDomeType(long handle);

	public static native void jni_SetDomeType(long handle, int value);

	public static native int jni_GetDisplayStyle(long handle);

	public static native void jni_SetDisplayStyle(long handle, int value);

	public static native boolean jni_Build(long handle,long sceneHandle);

	public static native double jni_GetViewDomeRatio(long handle, int domeType);

	/**
	 * Returns a native geometry handle for the shell; ViewDome treats zero as no geometry and
	 * returns null.
	 */
	public static native long jni_GetViewDomeShell(long handle, int domeType);

	/**
	 * Returns the body's geometry handle, with zero likewise turned into null by ViewDome.
	 */
	public static native long jni_GetViewDomeBody(long handle, int domeType);
}
