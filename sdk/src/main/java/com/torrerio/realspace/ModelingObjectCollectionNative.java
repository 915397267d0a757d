/*
 * Static JNI calls for a native modeling-object collection: jni_New returns a handle, jni_Delete
 * frees it, and the other calls take that handle first. jni_GetBounds writes into a
 * caller-supplied array rather than returning one.
 */
package com.torrerio.realspace;

class ModelingObjectCollectionNative
{
    public ModelingObjectCollectionNative()
    {
    }
    
    public static native long jni_New();
    
    public static native void jni_Delete(long handle);
    
    public static native String jni_GetWorkingDirectory(long handle);
    
    public static native void jni_SetWorkingDirectory(long handle, String value);
    
    public static native void jni_GetBounds(long handle, double[] bounds);
    
    public static native String[] jni_GetUserIDAndType(long handle, int index);
    
    public static native long jni_GetSelection(long handle);
    
    public static native boolean jni_BuildCache(long handle);
}
