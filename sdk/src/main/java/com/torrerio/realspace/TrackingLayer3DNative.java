/*
 * Declares native calls on a tracking layer handle: read a tag by index, and get or set
 * visibility.
 */
package com.torrerio.realspace;

class TrackingLayer3DNative {
	private TrackingLayer3DNative() {
	}

	public native static String jni_GetTag(long instance, int index);

	public native static boolean jni_IsVisible(long instance);

	public native static void jni_SetVisible(long instance, boolean value);
}
