/*
 * Declares the native calls behind BIMFileTools; every one except jni_New takes the handle that
 * jni_New returned.
 */
package com.torrerio.realspace.threeddesigner;

class BIMFileToolsNative {


    public static native long jni_New();
    public static native void jni_Delete(long handle);


    public static native void jni_SetOperationType(long handle, int type);
    public static native int jni_GetOperationType(long handle);
    public static native boolean jni_ProcessFile(long handle, String strFile);
    public static native String[] jni_GetLinkFiles(long handle);
}
