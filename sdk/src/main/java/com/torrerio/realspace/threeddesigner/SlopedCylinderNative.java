/*
 * Declares the static native entry points behind SlopedCylinder. The three creators return a long
 * handle, and every other method takes such a handle first. Slopes are read one component at a
 * time through the X and Y offset getters but written as a pair by each slope setter.
 */
package com.torrerio.realspace.threeddesigner;

class SlopedCylinderNative {
    public static native long jni_New();
    public static native long jni_Clone(long handle);
    /**
     * Takes both radii and the height first, then the top slope's X and Y, then the bottom slope's
     * X and Y.
     */
    public static native long jni_New1(double radius_bottom, double radius_top, double height,double top_x,double top_y,double bottom_x, double bottom_y);
    public static native double jni_GetBottomRadius(long handle);
    public static native void jni_SetBottomRadius(long handle,double bottomRadius);
    public static native double jni_GetTopRadius(long handle);
    public static native void jni_SetTopRadius(long handle,double topRadius);
    public static native double jni_GetHeight(long handle);
    public static native void jni_SetHeight(long handle,double height);
    public static native double jni_GetTopXOffset(long handle);
    public static native double jni_GetTopYOffset(long handle);
    public static native void jni_SetTopSlope(long handle,double x,double y);
    public static native double jni_GetBottomXOffset(long handle);
    public static native double jni_GetBottomYOffset(long handle);
    public static native void jni_SetBottomSlope(long handle,double x,double y);
    public static native void jni_Delete(long handle);
}
