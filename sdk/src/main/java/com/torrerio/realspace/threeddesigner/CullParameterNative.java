/*
 * Native create and delete calls, and get and set calls for the maximum and minimum height
 * doubles, on the handle that CullParameter owns.
 */
package com.torrerio.realspace.threeddesigner;

class CullParameterNative {

    public static native long jni_New();
    public static native void jni_Delete(long handle);

    public static native double jni_GetMaxHeight(long handle);
    public static native void jni_SetMaxHeight(long handle,double maxHeight);

    public static native double jni_GetMinHeight(long handle);
    public static native void jni_SetMinHeight(long handle,double minHeight);
}
