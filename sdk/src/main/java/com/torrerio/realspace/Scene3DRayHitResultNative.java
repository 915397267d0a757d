/*
 * Declares the native calls behind Scene3DRayHitResult; the getters return native handles, and a 0
 * result is read as nothing found.
 */
package com.torrerio.realspace;

class Scene3DRayHitResultNative
{
    private Scene3DRayHitResultNative()
    {
    }

    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native long jni_GetHitLayer(long handle);

    public static native long jni_GetHitMaterial(long handle);

    public static native long jni_GetOriginalMaterial(long handle);
}
