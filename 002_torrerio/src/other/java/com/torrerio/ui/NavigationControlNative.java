/*
 * Declares the native entry points for navigation control visibility and screen location, each
 * keyed by a scene handle.
 */
package com.torrerio.ui;

class NavigationControlNative {
	public static native void jni_SetVisible(long sceneHandle, boolean visible);

	public static native boolean jni_GetVisible(long sceneHandle);

	public static native void jni_SetLocation(long sceneHandle, int x, int y);

	public static native void jni_GetLocation(long sceneHandle,
			int[] location);	
}
