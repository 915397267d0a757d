/*
 * Declares the JNI entry points for the native batch operator; BatchOperator calls the two
 * constructors, delete and the cache-limit pair, each of the last three taking a handle returned
 * by jni_New or jni_New1.
 */
package com.torrerio.realspace.threeddesigner;

class BatchOperatorNative {

    public native static long jni_New();
    public native static long jni_New1();

    public native static void jni_Delete(long handle);

    public native static void jni_Begin(long handle);

    public native static void jni_End(long handle);

    public native static int jni_GetMaxCacheCount(long handle);

    public native static void jni_SetMaxCacheCount(long handle, int value);

    public native static boolean jni_IsOperateTIN(long handle);

    public native static void jni_SetOperateTIN(long handle, boolean value);

    public native static boolean jni_IsBatchStart(long handle);

}
