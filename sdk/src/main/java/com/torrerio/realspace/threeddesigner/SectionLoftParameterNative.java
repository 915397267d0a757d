/*
 * Declares the JNI calls behind SectionLoftParameter. jni_New creates a native object and returns
 * its handle, and jni_Delete frees it. The remaining getter and setter pairs each take that handle
 * first and read or write grouping, start face, end face, normal creation or the normal angle
 * threshold.
 */
package com.torrerio.realspace.threeddesigner;

class SectionLoftParameterNative {
    native static public long jni_New();

    native static public void jni_Delete(long handle);

    native static public boolean jni_IsGroup(long handle);

    native static public void jni_SetGroup(long handle, boolean isGroup);

    native static public boolean jni_HasStartFace(long handle);

    native static public void jni_SetHasStartFace(long handle, boolean hasStartFace);

    native static public boolean jni_HasEndFace(long handle);

    native static public void jni_SetHasEndFace(long handle, boolean hasEndFace);

    native static public boolean jni_IsCreateNormal(long handle);

    native static public void jni_SetIsCreateNormal(long handle, boolean isCreateNormal);

    native static public double jni_GetNormalAngleThreshold(long handle);

    native static public void jni_SetNormalAngleThreshold(long handle, double normalAngleThreshold);
}
