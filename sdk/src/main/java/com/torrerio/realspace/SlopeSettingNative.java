/*
 * Static JNI bindings for a native slope setting. They create it (new, or from another instance),
 * delete it, and get or set arrow movement, the coverage region as a geometry handle, opacity,
 * display style, the minimum and maximum visible values, and a colour table.
 */
package com.torrerio.realspace;

class SlopeSettingNative {
	private SlopeSettingNative() {
	}

	public native static long jni_New();

	/**
	 * This variant receives another instance's handle, unlike jni_New, which takes no arguments.
	 */
	public native static long jni_New2(long other);

	public native static void jni_Delete(long instance);

	public native static boolean jni_GetArrowMove(long instance);

	public native static void jni_SetArrowMove(long instance, boolean value);

	public native static long jni_GetCoverageRegion(long instance);

	public native static void jni_SetCoverageRegion(long instance, long geometry);

	public native static double jni_GetOpacity(long instance);

	public native static void jni_SetOpacity(long instance, double value);

	public native static int jni_GetDisplayStyle(long instance);

	public native static void jni_SetDisplayStyle(long instance, int value);

	public native static double jni_GetMinVisibleValue(long instance);

	public native static void jni_SetMinVisibleValue(long instance, double value);

	public native static double jni_GetMaxVisibleValue(long instance);

	public native static void jni_SetMaxVisibleValue(long instance, double value);

	/**
	 * Keys and colours are passed as two parallel arrays and read back separately through the two
	 * getters below.
	 */
	public native static void jni_SetColorDictTable(long instance, double[] keys, int[] colors);

	public native static double[] jni_GetColorTable_Keys(long instance);

	public native static int[] jni_GetColotTable_Colors(long instance);
}
