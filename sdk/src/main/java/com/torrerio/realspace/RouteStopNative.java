/*
 * Static JNI bindings for the rotation items of a native route stop, each described by heading,
 * altitude, tilt and a clockwise flag.
 */
package com.torrerio.realspace;

class RouteStopNative {
	private RouteStopNative() {
	}

	public native static int jni_GetRotationCount(long handle);

	public native static void jni_AddRotationItem(long handle, double heading, double altitude, double tilt,
			boolean clockWise);

	public native static void jni_RemoveRotationItem(long handle, int index);

	public native static void jni_ClearRotationItems(long handle);

	/**
	 * The item's values are written into the array the caller supplies rather than returned in a
	 * new array.
	 */
	public native static void jni_GetRotationItem(long handle, int index, double[] rotationItem);

	public native static void jni_SetRotationItem(long handle, int index, double heading, double altitude,
			double tilt, boolean clockWise);
}
