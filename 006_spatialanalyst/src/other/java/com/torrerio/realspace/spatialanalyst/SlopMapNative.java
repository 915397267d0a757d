/*
 * Declares static native entry points for a slope-map object. All of them are keyed by the handle
 * from jni_New and released by jni_Delete. Build and clear take a scene handle, and colors travel
 * as ints.
 */
package com.torrerio.realspace.spatialanalyst;

public class SlopMapNative {
	
	public native static long jni_New(String name);
	
	public native static void jni_SetOpacity(long handle,double opacity);
	
	public native static void jni_SetMinVisibleSlope(long handle,double minVisibleSlope);
	
	public native static void jni_SetMaxVisibleSlope(long handle,double maxVisibleSlope);
	
	public native static void jni_SetBorderVisible(long handle,boolean bBorderVisible);
	
	public native static void jni_SetBorderColor(long handle,int rgb);
	
	public native static void jni_SetCoverageRegion(long handle, long coverageRegion);
	
	public native static void jni_SetDisplayStyle(long handle,int nDisplay);
	
	/**
	 * The color table goes in as a double array and an int array in one call. It comes back
	 * through two separate getters, one for each array.
	 */
	public native static void jni_SetColorDictTable(long handle,double[] pValues,int[] pColors);
	
	public native static double[] jni_GetColorTable_Keys(long handle);
	
	public native static int[] jni_GetColotTable_Colors(long handle);
	
	public native static boolean jni_Build(long handle,long scenehandle);
	
	public native static void jni_Clear(long handle,long scenehandle);

	public native static void jni_IsShowText(long handle,boolean bShowText);

	/**
	 * Slope and slope-direction values are queried at a point given as x, y and z.
	 */
	public native static double jni_GetSlopeValue(long handle,double x, double y, double z);

	public native static double jni_GetSlopeDirectionValue(long handle,double x, double y, double z);

	public native static void jni_Delete(long handle);

}
