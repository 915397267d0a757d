/*
 * Declares the JNI functions behind Box: two constructors, a clone, getter and setter pairs for
 * length, width and height, and a delete; every function except the two constructors takes a
 * handle returned by a constructor or jni_Clone.
 */
package com.torrerio.realspace.threeddesigner;

public class BoxNative {

    public native static long jni_New();

    public native static long jni_Clone(long handle);

    public native static long jni_New1(double dLength, double dWidth, double dHeight);

    public native static double jni_GetLength(long handle);

    public native static void jni_SetLength(long handle, double size);

    public native static double jni_GetWidth(long handle);

    public native static void jni_SetWidth(long handle, double size);

    public native static double jni_GetHeight(long handle);

    public native static void jni_SetHeight(long handle, double size);

    public native static void jni_Delete(long handle);
}
