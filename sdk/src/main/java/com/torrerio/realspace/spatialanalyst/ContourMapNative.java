/*
 * Declares the static native entry points behind ContourMap. jni_New creates a native contour
 * object and returns its handle, and every other method takes that handle first. Colors travel as
 * ints packed by Color.getRGB, and jni_Build and jni_Clear also take a scene handle.
 */
package com.torrerio.realspace.spatialanalyst;

public class ContourMapNative {

    public native static long jni_New(String value);
    public native static void jni_SetInterval(long handle, double value);
    public native static void jni_SetLineColor(long handle, int rgb);
    public native static void jni_SetCoverageRegion(long handle, long geomHandle);
    public native static void jni_SetOpacity(long handle, double value);
    public native static void jni_SetDisplayStyle(long handle, int value);
    public native static void jni_SetMinVisibleAltitude(long handle, double value);
    public native static void jni_SetMaxVisibleAltitude(long handle, double value);
    public native static void jni_SetBorderVisible(long handle, boolean value);
    public native static void jni_SetBorderColor(long handle, int rgb);
    /**
     * key[i] and value[i] describe one table entry, so both arrays must have equal length.
     */
    public native static void jni_SetColorDictTable(long handle, double[] key, int[] value);
    /**
     * ContourMap pairs the i-th key from this call with the i-th color from the next call.
     */
    public native static double[] jni_GetColorTable_Keys(long handle);
    public native static int[] jni_GetColotTable_Colors(long handle);
    public native static void jni_GetCoverageArea(long handle, double[] area);
    public native static void jni_SetCoverageArea(long handle, double x0, double y0, double x1, double y1);
    
    public native static void jni_Clear(long handle, long sceneHandle);
    public native static boolean jni_Build(long handle, long sceneHandle);
    /**
     * Once deleted, the handle must not be passed again; ContourMap zeroes its copy right after
     * this call.
     */
    public native static void jni_Delete(long handle);
}
