/*
 * Declares two native checks on a 3D point sequence passed as parallel X, Y and Z arrays. Each
 * check returns a long handle that its count getters read and that its own release method takes.
 * The jni_GetIntersectPointCount overload with arrays fills coordinate and point ID arrays for one
 * intersection set instead of returning a count.
 */
package com.torrerio.realspace.threeddesigner;

class StreePreProcessNative {

    public static native long jni_SelfIntersectionCheck(double[] xArray,double[] yArray,double[] zArray, boolean bConsiderVertexPos,double threshold,double segTolerance);
    public static native int jni_GetIntersectSetCount(long handle);
    public static native int jni_GetIntersectPointCount(long handle, int index);
    public static native void jni_GetIntersectPointCount(long handle, int index,double[] xArray,double[] yArray,double[] zArray, int[] pointIDs);
    public static native void jni_ReleaseIntersectData(long handle);

    public static native long jni_AngleCheck(double[] xArray,double[] yArray,double[] zArray,boolean bprocOver,double removeCri);
    public static native int jni_GetAngleCheckPartCount(long handle);
    public static native int jni_GetAngleCheckRemoveNum(long handle);
    public static native int jni_GetAngleCheckPartNum(long handle,int index);
    public static native void jni_ReleaseAngleCheckInfo(long handle);

}
