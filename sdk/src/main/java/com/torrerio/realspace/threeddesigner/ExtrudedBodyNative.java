/*
 * Declares the static JNI entry points that ExtrudedBody forwards to, each taking or returning a
 * native object's long handle.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * @exclude 
 *
 */
class ExtrudedBodyNative {
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	/**
	 * Returns a new handle for the copy, which ExtrudedBody registers as its own.
	 */
	public static native long jni_Clone(long handle);

	public static native long jni_New1(long bottomRegionHandle, double directionX, double directionY, double directionZ, double length);

	public static native long jni_GetBottomRegion(long handle);

	public static native void jni_SetBottomRegion(long handle, long value);

	/**
	 * Yields the direction as an x, y, z array.
	 */
	public static native double[] jni_GetExtrudedDirection(long handle);

	public static native void jni_SetExtrudedDirection(long handle, double x, double y, double z);

	public static native double jni_GetExtrudedLength(long handle);

	public static native void jni_SetExtrudedLength(long handle, double value);

}
