/*
 * Declares the native entry points behind ShadowVisibilityQuery as static methods with no Java
 * bodies. jni_New returns the handle that every other entry takes as its first argument until
 * jni_Delete receives it, and build and clear also take a scene handle. Times travel as formatted
 * strings, the time zone as an int offset in minutes, and colors as packed ARGB ints.
 */
package com.torrerio.realspace.spatialanalyst;

public class ShadowVisibilityQueryNative {
	public static native long jni_New(String strInfo);

	public static native void jni_SetSpacing(long handle, double flrResolution);

	public static native double jni_GetSpacing(long handle);

	public static native void jni_SetQueryRegion(long handle, long geoHandle);

	public static native long jni_GetQueryRegion(long handle);

	public static native void jni_SetStartTime(long handle, String strTime);

	public static native String jni_GetStartTime(long handle);

	public static native void jni_SetEndTime(long handle, String strTime);

	public static native String jni_GetEndTime(long handle);

	public static native int jni_GetTimeInterval(long handle);

	public static native void jni_SetTimeInterval(long handle, int interval);

	public static native double jni_GetShadowRatio(long handle, double x,
			double y);

	public static native boolean jni_Build(long handle, long sceneHandle);

	public static native void jni_Clear(long handle, long sceneHandle);

	public static native void jni_SetTimeZoneOffset(long handle, int offset);

	public static native int jni_GetTimeZoneOffset(long handle);

	public static native boolean jni_BuildDatasetVolume(long handle,
			long datasourceHandle, String name);

	/**
	 * Keys and colors go across as two arrays paired by index, so each array must list its entries
	 * in the same order.
	 */
	public static native void jni_SetColorDictTable(long handle,
			double[] keyvals, int[] colors);

	public static native double[] jni_GetColorTable_Keys(long handle);

	/**
	 * Returns the colors that pair by index with jni_GetColorTable_Keys; the wrapper reads both
	 * arrays and matches them position by position.
	 */
	public static native int[] jni_GetColotTable_Colors(long handle);

	public static native void jni_Delete(long handle);
}
