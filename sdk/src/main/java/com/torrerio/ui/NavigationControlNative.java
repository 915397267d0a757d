/*
 * Declares the native compass functions, each taking the scene's native handle first.
 * jni_GetLocation returns void, so any location data must come back through its int array.
 */
package com.torrerio.ui;

class NavigationControlNative {

	public static native void jni_SetVisible(long handle, boolean bVisible);

	public static native boolean jni_GetVisible(long handle);

	public static native void jni_SetLocation(long handle, int x, int y);

	public static native void jni_GetLocation(long handle, int x[]);

	public static native void jni_SetCompassScalingFactor(long handle, float factor);
}
