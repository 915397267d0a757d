/*
 * Declares the native calls behind CSGProfile and its subclasses: creation, cloning, JSON file
 * I/O, type and position access, circle radius, and polygon parts.
 */
package com.torrerio.realspace.threeddesigner;

class CSGProfileNative {
    public static native long jni_NewCircle();

    public static native long jni_NewPolygon();

    public static native long jni_Clone(long ptr);

    public static native boolean jni_ToJSON(long handle,String PathName);

    public static native long jni_FromJSON(String PathName);

    public static native int jni_getType(long ptr);

    public static native double[] jni_getPosition(long ptr);
    public static native void jni_setPosition(long ptr,double[] value);

    public static native void jni_CircleSetRadius(long ptr,double radius);
    public static native double jni_CircleGetRadius(long ptr);

    /**
     * Each polygon part crosses as one flat coordinate array, and parts are read back by index
     * below the part count.
     */
    public static native void jni_PolygonAddPart(long ptr,double[] points);
    public static native int jni_PolygonGetPartCount(long ptr);
    public static native double[] jni_PolygonGetPart(long ptr,int index);
}
