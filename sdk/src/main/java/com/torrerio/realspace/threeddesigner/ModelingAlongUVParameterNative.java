/*
 * Declares the native calls behind ModelingAlongUVParameter: creation and deletion, plus a getter
 * and setter each for closed, slices and reverse, all taking the handle from jni_New.
 */
package com.torrerio.realspace.threeddesigner;

class ModelingAlongUVParameterNative {
    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native boolean jni_IsClosed(long handle);

    public static native void jni_SetClosed(long handle, boolean closed);

    public static native int jni_GetSlices(long handle);

    public static native void jni_SetSlices(long handle, int slices);

    public static native boolean jni_IsReverse(long handle);

    public static native void jni_SetReverse(long handle, boolean reverse);
}
