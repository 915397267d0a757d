/*
 * Public native bindings for Cone: default or sized creation, cloning, radius and height access,
 * and deletion, all keyed by a native pointer passed as a long.
 */
package com.torrerio.realspace.threeddesigner;

public class ConeNative {

    public static native long jni_New();
    public static native long jni_Clone(long psub);
    public static native long jni_New1(double radius, double height);
    public static native double jni_GetRadius(long psub);
    public static native void jni_SetRadius(long psub, double radius);
    public static native double jni_GetHeight(long psub);
    public static native void jni_SetHeight(long psub, double height);
    public static native void jni_Delete(long psub);

}
