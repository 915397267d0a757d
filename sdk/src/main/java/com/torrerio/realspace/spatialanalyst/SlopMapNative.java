/*
 * Declares static JNI entry points for a handle-based native object. jni_New creates the object,
 * jni_Delete releases it, and every other method takes that handle first. The setters pass
 * opacity, the visible slope range, border and display settings, while jni_Build and jni_Clear
 * take a second handle.
 */
package com.torrerio.realspace.spatialanalyst;

class SlopMapNative {
    public static native long jni_New(String in0);

    public static native void jni_SetOpacity(long handle, double in0);

    public static native void jni_SetMinVisibleSlope(long handle, double in0);

    public static native void jni_SetMaxVisibleSlope(long handle, double in0);

    public static native void jni_SetBorderVisible(long handle, boolean in0);

    public static native void jni_SetBorderColor(long handle, int in0);

    public static native void jni_SetCoverageRegion(long handle, long in0);

    public static native void jni_SetDisplayStyle(long handle, int in0);

    /**
     * The color table crosses as two arrays, double keys and int colors, and is read back through
     * two separate getters.
     */
    public static native void jni_SetColorDictTable(long handle, double[] in0, int[] in1);
    
    public static native double[] jni_GetColorTable_Keys(long handle);
    
    public static native int[] jni_GetColotTable_Colors(long handle);

    public static native boolean jni_Build(long handle, long in0);

    public static native void jni_Clear(long handle, long in0);

    public static native void jni_IsShowText(long handle, boolean in0);

    public static native double jni_GetSlopeValue(long handle, double in0, double in1, double in2);

    public static native double jni_GetSlopeDirectionValue(long handle, double in0, double in1, double in2);
    
    public static native void jni_Delete(long handle);

    public static native boolean jni_IsArrowMove(long handle);

    public static native void jni_SetArrowMove(long handle, boolean in0);

    /**
     * Writes the coverage area into the caller's array instead of returning one, while the setter
     * takes four separate coordinates.
     */
    public static native void jni_GetCoverageArea(long handle, double[] area);

    public static native void jni_SetCoverageArea(long handle, double x0, double y0, double x1, double y1);

    public SlopMapNative() {
    }
}
