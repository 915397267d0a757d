/*
 * Native calls behind Sphere: three creators return a handle and the rest take one first.
 */
package com.torrerio.realspace.threeddesigner;

class SphereNative {
    public static native long jni_New();
    public static native long jni_Clone(long handle);
    public static native long jni_New1(double radius);
    public static native double jni_GetRadius(long handle);
    public static native void jni_SetRadius(long handle,double radius);
    public static native void jni_Delete(long handle);
}
