/*
 * Declares native calls for SectionLoftedBody: create, delete, clone, create from profile handles,
 * and read or replace the profile handles.
 */
package com.torrerio.realspace.threeddesigner;

class SectionLoftedBodyNative {
    native static public long jni_New();

    native static public void jni_Delete(long handle);

    native static public long jni_Clone(long obj);

    native static public long jni_New1(long[] profiles);

    native static public long[] jni_GetProfiles(long handle);

    native static public void jni_SetProfiles(long handle, long[] profiles);
}
