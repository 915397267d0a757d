/*
 * Native create and delete calls, and get and set calls for the keep and constraint ints, on the
 * handle that ClipParameter owns.
 */
package com.torrerio.realspace.threeddesigner;

class ClipParameterNative {

    public static native long jni_New();
    public static native void jni_Delete(long handle);

    public static native int jni_GetKepp(long handle);
    public static native void jni_SetKepp(long handle,int keep);

    public static native int jni_GetConstraint(long handle);
    public static native void jni_SetConstraint(long handle,int constraint);
}
