/*
 * Declares the native calls behind ImportSettingPointCloud. They create and delete the settings
 * object, get and set its info type, separator, RGB mode and unit as integers, and return its
 * point cloud as a handle.
 */
package com.torrerio.realspace.threeddesigner;

class ImportSettingPointCloudNative {
    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native int jni_GetDataInfoType(long handle);

    public static native void jni_SetDataInfoType(long handle, int pointCloudInfoType);

    public static native int jni_GetDataSeparator(long handle);

    public static native void jni_SetDataSeparator(long handle, int separator);

    public static native int jni_GetDataRGBMode(long handle);

    public static native void jni_SetDataRGBMode(long handle, int rgbMode);

    public static native long jni_GetPointCloud(long handle);

    public static native void jni_SetDataUnit(long handle, int unit);

    public static native int jni_GetDataUnit(long handle);

}
