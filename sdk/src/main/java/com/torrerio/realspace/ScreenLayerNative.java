/*
 * Native calls on a screen layer held by a long instance handle: layer visibility, editability and
 * X and Y units, plus an indexed list of geometries, each with a tag, a selection state and
 * visibility per viewport. Objects are addressed by int index, and geometries cross as native
 * handles.
 */
package com.torrerio.realspace;

class ScreenLayerNative {
	private ScreenLayerNative() {
	}

	public native static boolean jni_IsVisible(long instance);

	public native static void jni_SetVisible(long instance, boolean value);

	public native static int jni_GetCount(long instance);

	/**
	 * The geometry goes in as a native handle, along with flags for whether its location and its
	 * size stay fixed.
	 */
	public native static int jni_Add(long instance, long geometry, String tag, boolean isLocationFixed,
			boolean isSizeFixed);

	public native static boolean jni_Remove(long instance, int index);

	public native static long jni_Get(long instance, int index);

	public native static void jni_Set(long instance, int index, long geometry);

	public native static void jni_SetTag(long instance, int index, String tag);

	public native static String jni_GetTag(long instance, int index);

	public native static void jni_Clear(long instance);

	public native static int jni_GetXUnit(long instance);

	public native static void jni_SetXUnit(long instance, int value);

	public native static int jni_GetYUnit(long instance);

	public native static void jni_SetYUnit(long instance, int value);

	public native static boolean jni_IsSelected(long instance, int index);

	/**
	 * Unlike the other per-object calls, selection also needs a scene control handle.
	 */
	public native static void jni_SetSelected(long instance, long sceneControl, int index, boolean isSelected);

	public native static void jni_SetEditable(long instance, boolean value);

	/**
	 * Sets visibility for several objects in one viewport with a single call; the viewport index
	 * is a short.
	 */
	public native static void jni_SetObjsVisibleInViewport(long instance, int[] objectIndexes, boolean visible,
			short viewportIndex);

	public native static boolean jni_GetObjsVisibleInViewport(long instance, int objectIndex, short viewportIndex);
}
