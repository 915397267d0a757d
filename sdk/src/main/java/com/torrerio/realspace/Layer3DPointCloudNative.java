/*
 * Native entry points for point cloud layers, each taking the layer handle first. Attribute fields
 * travel as the int codes of PointCloudAttributeType.
 */
package com.torrerio.realspace;

public class Layer3DPointCloudNative {

	public static native long jni_GetFieldInfos(long handle);

	public static native String[] jni_GetAllFieldValueOfSelectedObject(long handle);

	/**
	 * The last argument is the int code of the attribute field to grade by.
	 */
	public static native void jni_SetHypsometricSetting(long handle,long HypsometricSetting, int property);

	public static native int[] jni_GetValidCategoryFields(long handle);

	public static native int jni_GetHypsometricSettingCategoryField(long handle);

	public static native double jni_GetMinDataValue(long handle, int fieldType);

	public static native double jni_GetMaxDataValue(long handle, int fieldType);
}
