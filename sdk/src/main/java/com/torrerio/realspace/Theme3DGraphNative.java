/*
 * Declares static JNI bindings for the native 3D graph theme. They cover creating, cloning and
 * deleting it; reading and editing its item list; its settings, such as graph type, bar width,
 * start angle, text style and format, size limits and graduated mode; and its memory keys. Every
 * method takes the graph's native handle first, and settings such as graph type and text format
 * cross as int values.
 */
package com.torrerio.realspace;

class Theme3DGraphNative {

	private Theme3DGraphNative() {
	}

	public static native long jni_new();

	public static native long jni_clone(long handle);

	public static native void jni_delete(long handle);

	public static native long jni_getItem(long handle, int index);

	public static native void jni_setItem(long handle, int index, long itemHandle);

	public static native int jni_getCount(long handle);

	public static native void jni_setGraphType(long handle, int graphType);

	public static native int jni_getGraphType(long handle);

	public static native double jni_getBarWidth(long handle);

	public static native void jni_setBarWidth(long handle, double barWidth);

	public static native double jni_getStartAngle(long handle);

	public static native void jni_setStartAngle(long handle, double startAngle);

	public static native long jni_getGraphTextStyle(long handle);

	public static native void jni_setGraphTextStyle(long handle,
			long textStyleHandle);

	public static native int jni_getGraphTextFormat(long handle);

	public static native void jni_setGraphTextFormat(long handle, int format);

	public static native boolean jni_isGraphTextDisplayed(long handle);

	public static native void jni_setGraphTextDisplayed(long handle, 
			boolean displayed);

	public static native double jni_getMinGraphSize(long handle);

	public static native void jni_setMinGraphSize(long handle, double minGraphSize);

	public static native double jni_getMaxGraphSize(long handle);

	public static native void jni_setMaxGraphSize(long handle, double maxGraphSize);

	public static native int jni_getGraduatedMode(long handle);

	public static native void jni_setGraduatedMode(long handle, int graduatedMode);

	/**
	 * Adding returns an int, while inserting, exchanging and removing by index report success as a
	 * boolean.
	 */
	public static native int jni_add(long handle, long itemHandle);

	public static native boolean jni_insert(long handle, int index,
			long item);

	public static native boolean jni_exchangeItem(long handle,
			int sourceItemIndex, int targetItemIndex);

	public static native boolean jni_removeAt(long handle, int indexOfRemoved);

	public static native void jni_clear(long handle);

	public static native int jni_indexOf(long handle, String caption);

	public static native int[] jni_getMemoryKeys(long handle);

	public static native void jni_setMemoryKeys(long handle, int[] memoryKeys);

	/**
	 * Both item-handle methods return void, so results can come back only through the long arrays
	 * passed in, whose sizes the caller fixes beforehand.
	 */
	public static native void jni_getItemHandles(long handle, long[] itemHandlesRet);

	public static native void jni_getItemAndStyleHandles(long handle, long[] itemHandlesRet, long[] styleHandlesRet);

	public static native void jni_calculateExtremum(long handle, long extremumHandle);


}
