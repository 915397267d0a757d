/*
 * Declares the JNI functions behind BendingCylinder: two constructors, a clone, getters and
 * setters for length, radius and angle, and a delete, each acting on a handle that a constructor
 * or jni_Clone returned.
 */
package com.torrerio.realspace.threeddesigner;

class BendingCylindricalNative {

    public native static long jni_New();

    public native static long jni_Clone(long handle);

    public native static long jni_New1(double dRadius, double dAngle, double dLength);

    public native static double jni_GetLength(long handle);

    public native static void jni_SetLength(long handle, double size);

    public native static double jni_GetRadius(long handle);

    public native static void jni_SetRadius(long handle, double size);

    public native static double jni_GetAngle(long handle);

    public native static void jni_SetAngle(long handle, double size);

    public native static void jni_Delete(long handle);
}
