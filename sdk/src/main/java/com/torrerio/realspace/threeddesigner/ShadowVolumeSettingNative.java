/*
 * Declares native calls for ShadowVolumeSetting. The light type crosses as an int and the position
 * as three doubles, read back into a caller-supplied array. The sun time is sent as a formatted
 * string plus an int offset.
 */
package com.torrerio.realspace.threeddesigner;

class ShadowVolumeSettingNative {
    native static public long jni_New();

    native static public void jni_Delete(long handle);

    native static public long jni_SetShadowLightType(long handle, int shadowLightType);

    native static public long jni_SetViewerPosition(long handle, double x, double y, double z);

    native static public long jni_SetSunTime(long handle, String sunDateTime, int baseUtcOffset);

    native static public int jni_GetShadowLightType(long handle);

    native static public void jni_GetViewerPosition(long handle, double[] pPoint3D);
}
