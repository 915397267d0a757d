/*
 * Declares the JNI entry points that Skyline calls. Each static native method takes the skyline
 * handle returned by jni_New, and jni_Delete releases it. Geometries and scenes cross as long
 * handles, enums as native int values, and colors as packed ARGB ints.
 */
package com.torrerio.realspace.spatialanalyst;

class SkylineNative {
    public static native long jni_New(String in0);

    public static native void jni_SetViewerPosition(long hSkyline, double in0, double in1, double in2);

    public static native double jni_GetDirection(long hSkyline);

    public static native void jni_SetDirection(long hSkyline, double in0);

    public static native double jni_GetPitch(long hSkyline);

    public static native void jni_SetPitch(long hSkyline, double in0);

    public static native void jni_SetColor(long hSkyline, int in0);

    public static native void jni_SetAnalysisQuality(long hSkyline, int in0);

    public static native void jni_SetDisplayStyle(long hSkyline, int in0);

    /**
     * The second handle is the scene's native handle, as passed by Skyline.build and, below, by
     * Skyline.clear.
     */
    public static native boolean jni_Build(long hSkyline, long handle);

    public static native void jni_Clear(long hSkyline, long handle);

    /**
     * Returns a native geometry handle, or 0 when there is none; Skyline wraps only nonzero
     * results, as it does for the other geometry getters.
     */
    public static native long jni_GetSkyline(long hSkyline);

    public static native void jni_LocateToViewerPosition(long hSkyline);

    /**
     * Skyline passes a clone of the caller's region here and in jni_SetLimitBody.
     */
    public static native int jni_AddLimitBody(long hSkyline, long hGeometry);

    public static native int jni_GetLimitBodyCount(long hSkyline);

    public static native void jni_SetLimitBody(long hSkyline, int in0, long hGeometry);

    public static native long jni_GetLimitRegion(long hSkyline, int in0);

    public static native boolean jni_RemoveLimitBody(long hSkyline, int in0);

    public static native void jni_RemoveAllLimitBodies(long hSkyline);

    public static native long jni_GetLimitModel(long hSkyline, int in0);

    public static native void jni_SetViewerVisible(long hSkyline, boolean in0);
    
    public static native void jni_Delete(long hSkyline);

    public static native double jni_GetRaduis(long hSkyline);

    public static native void jni_SetRaduis(long hSkyline, double radius);

    public static native long jni_GetSkyline2D(long hSkyline);

    public static native long jni_GetSkylineSector(long hSkyline);

    public static native long jni_GetSkylineSector(long hSkyline, double in);

    public static native long jni_GetSkylineSectorBody(long hSkyline, double in);

    public static native long jni_GetSkylineSectorBody(long hSkyline, double in0, double in1);

    /**
     * Writes the number of result entries into in0[0], and Skyline passes a one-element array for
     * it; the returned handle is what jni_GetObjsVisible reads from.
     */
    public static native long jni_GetObjsVisibleLength(long hSkyline, long hScene, int[] in0);

    /**
     * Fills inName and objBuffer index by index, both sized from that count; Skyline reads each
     * buffer entry as an int[].
     */
    public static native void jni_GetObjsVisible(long hSky, long hVisible, String[] inName, Object[] objBuffer);

    public static native int jni_GetInViewport(long hSkyline);

    public static native boolean jni_GetLookAround(long hSkyline);

    public static native void jni_SetLookAround(long hSkyline, boolean in0);

    public static native void jni_SetInViewport(long hSkyline, int in0);

    public static native double jni_GetLineWidth(long hSkyline);

    public static native void jni_SetLineWidth(long hSkyline, double in0);

    public SkylineNative() {
    }
}
