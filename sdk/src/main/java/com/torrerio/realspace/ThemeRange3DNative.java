/*
 * Declares the native entry points of a range 3D theme: lifecycle, range expression and mode,
 * breakpoint values, item captions, visibility and styles, and item editing by add, split, merge,
 * clear and style reversal. Items are addressed by index, and jni_MakeDefault builds a new theme
 * from a dataset handle and returns its handle.
 */
package com.torrerio.realspace;

class ThemeRange3DNative {
	private ThemeRange3DNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);

	public native static String jni_GetRangeExpression(long handle);

	public native static void jni_SetRangeExpression(long handle, String value);

	public native static int jni_GetRangeMode(long handle);

	// 分段值的个数，为子项个数加一
	public native static int jni_GetValueCount(long handle);

	/**
	 * Fills an array the caller allocates; its length comes from jni_GetValueCount. For 3 items
	 * that is 4 values, such as 0, 10, 20 and 30.
	 */
	public native static void jni_GetValues(long handle, double[] values);

	public native static double jni_GetValueAt(long handle, int index);

	public native static void jni_SetValueAt(long handle, int index, double value);

	/**
	 * Fills a caller-allocated array with native style handles.
	 */
	public native static void jni_GetStylesHandle(long handle, long[] styleHandles);

	/**
	 * start and end bound the range of the new item placed at the head.
	 */
	public native static boolean jni_AddToHead(long handle, String caption, boolean visible, long styleHandle,
			double start, double end);

	public native static boolean jni_AddToTail(long handle, String caption, boolean visible, long styleHandle,
			double start, double end);

	/**
	 * Splits the item at index into two at splitValue, each with its own style handle and caption.
	 */
	public native static boolean jni_Split(long handle, int index, double splitValue, long styleHandle1,
			String caption1, long styleHandle2, String caption2);

	/**
	 * Replaces count items starting at index with one item that has the given style and caption.
	 */
	public native static boolean jni_Merge(long handle, int index, int count, long styleHandle, String caption);

	public native static void jni_Clear(long handle);

	public native static void jni_ReverseStyle(long handle);

	/**
	 * rangeMode and colorGradientType are passed as ints rather than Java enum objects.
	 */
	public native static long jni_MakeDefault(long datasetHandle, String rangeExpression, long joinItemsHandle,
			int rangeMode, double rangeParameter, int colorGradientType);

	// 指定索引处子项的标题、可见性与风格
	public native static String jni_GetItemCaption(long handle, int index);

	public native static void jni_SetItemCaption(long handle, int index, String caption);

	public native static boolean jni_IsItemVisible(long handle, int index);

	public native static long jni_GetItemStyle(long handle, int index);

	public native static void jni_SetItemStyle(long handle, int index, long styleHandle);
}
