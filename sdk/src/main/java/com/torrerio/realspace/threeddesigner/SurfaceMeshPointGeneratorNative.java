/*
 * Declares the static JNI entry points used by SurfaceMeshPointGenerator. jni_New returns the
 * handle that every other method takes as its first argument. Ranges are two-element double
 * arrays, and the constant table is sent as parallel key and value arrays but returned as one flat
 * name/value string array.
 */
package com.torrerio.realspace.threeddesigner;

class SurfaceMeshPointGeneratorNative
{
    /**
     * The private constructor stops instantiation; only the static natives are used.
     */
    private SurfaceMeshPointGeneratorNative()
    {
    }

    public static native long  jni_New();

    public static native void jni_Delete(long handle);

    public static native boolean jni_HasW(long handle);

    public static native void jni_SetHasW(long handle, boolean hasw);

    public static native String jni_GetMathExpression(long handle);

    public static native void jni_SetMathExpression(long handle, String mathExpression);

    public static native String jni_GetErrorMessage(long  handle);

    public static native double  jni_GetUStep(long handle);

    public static native void jni_SetUStep(long handle, double step);

    public static native double  jni_GetVStep(long handle);

    public static native void  jni_SetVStep(long handle, double step);

    public static native double[] jni_GetURange(long handle);

    public static native void  jni_SetURange(long handle, double[] range);

    public static native double[] jni_GetVRange(long handle);

    public static native void  jni_SetVRange(long handle, double[] range);

    public static native void  jni_SetConstantTable(long handle, String[] key, double[] value);

    public static native String[]  jni_GetConstantTable(long handle);
}
