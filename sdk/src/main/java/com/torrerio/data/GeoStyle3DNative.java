package com.torrerio.data;

/**
 * Native entry points that create, clone and delete three-dimensional styles and set their colors,
 * fill mode and altitude mode, with colors and enum values passed as ints.
 */
class GeoStyle3DNative {
	private GeoStyle3DNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long instance);

	public native static void jni_Delete(long instance);

	public native static void jni_SetFillForeColor(long instance, int value);

	public native static void jni_SetFillMode(long instance, int value);

	public native static void jni_SetLineColor(long instance, int value);

	public native static void jni_SetAltitudeMode(long instance, int value);
}
