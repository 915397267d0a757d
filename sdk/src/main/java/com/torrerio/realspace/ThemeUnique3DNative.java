/*
 * Declares the native entry points of a unique-value 3D theme: lifecycle, reset, item count,
 * unique expression, default style and modelling flag, lookup by unique value, and add, insert,
 * remove and clear. Items are addressed by index, and Theme3DUniqueItem reads a single item
 * through the per-index getters. jni_MakeDefault and jni_MakeFourColor work from a dataset handle
 * instead of a theme handle.
 */
package com.torrerio.realspace;

class ThemeUnique3DNative {
	private ThemeUnique3DNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);

	public native static void jni_Reset(long handle);

	public native static int jni_GetCount(long handle);

	public native static String jni_GetUniqueExpression(long handle);

	public native static void jni_SetUniqueExpression(long handle, String value);

	public native static long jni_GetDefaultStyle(long handle);

	public native static void jni_SetDefaultStyle(long handle, long styleHandle);

	public native static boolean jni_IsDefaultModellingStyleEnabled(long handle);

	public native static void jni_SetDefaultModellingStyleEnabled(long handle, boolean value);

	public native static boolean jni_IsExist(long handle, String unique);

	/**
	 * Maps a unique value to its item index, for use with the per-index getters below.
	 */
	public native static int jni_IndexOf(long handle, String unique);

	/**
	 * Returns an int, unlike jni_Insert, which returns only a boolean.
	 */
	public native static int jni_Add(long handle, String unique, boolean visible, String caption, long styleHandle);

	public native static boolean jni_Insert(long handle, int index, String unique, boolean visible, String caption,
			long styleHandle);

	public native static boolean jni_Remove(long handle, int index);

	public native static void jni_Clear(long handle);

	public native static void jni_ReverseStyle(long handle);

	/**
	 * colorGradientType is passed as an int rather than a Java enum object.
	 */
	public native static long jni_MakeDefault(long datasetHandle, String uniqueExpression, long joinItemsHandle,
			int colorGradientType);

	public native static boolean jni_MakeFourColor(long datasetHandle, String colorField);

	// 指定索引处子项的单值、标题、可见性与风格
	public native static String jni_GetItemUnique(long handle, int index);

	public native static String jni_GetItemCaption(long handle, int index);

	public native static boolean jni_IsItemVisible(long handle, int index);

	public native static long jni_GetItemStyle(long handle, int index);
}
