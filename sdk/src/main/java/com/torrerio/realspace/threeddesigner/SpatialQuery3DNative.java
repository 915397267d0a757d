/*
 * Native calls behind SpatialQuery3D; the private constructor blocks instances, and both queries
 * take a PositionMode's int value last.
 */
package com.torrerio.realspace.threeddesigner;

class SpatialQuery3DNative {
    private SpatialQuery3DNative() {

    }

    public static native boolean jni_IsSupport(long handle);
    public static native int jni_GetRelativePosition(long handle1, long handle2);
    public static native int[] jni_SpatialQuery(long handle1, long handle2, int relation);

    public static native int[] jni_SpatialQuery2(long handle1, long handle2, int relation);
}
