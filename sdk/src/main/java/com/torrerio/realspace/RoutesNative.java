/*
 * Static JNI bindings for a native route collection. They cover indexed get, set, add, remove and
 * clear, the follow model as a geometry handle, the camera distance along each of three axes, the
 * current route index, and conversion to and from XML text or a file.
 */
package com.torrerio.realspace;

class RoutesNative {
	private RoutesNative() {
	}

	public native static int jni_GetCount(long handle);

	public native static long jni_Get(long handle, int index);

	public native static void jni_Set(long handle, int index, long routeHandle);

	/**
	 * The add binding returns an int, and the remove, FromXML and FromFile bindings return
	 * booleans; callers receive those values directly from native code.
	 */
	public native static int jni_Add(long handle, long routeHandle);

	public native static boolean jni_Remove(long handle, int index);

	public native static void jni_Clear(long handle);

	public native static long jni_GetFollowModel(long handle);

	public native static void jni_SetFollowModel(long handle, long geoModelHandle);

	public native static double jni_GetCameraDistanceX(long handle);

	public native static void jni_SetCameraDistanceX(long handle, double value);

	public native static double jni_GetCameraDistanceY(long handle);

	public native static void jni_SetCameraDistanceY(long handle, double value);

	public native static double jni_GetCameraDistanceZ(long handle);

	public native static void jni_SetCameraDistanceZ(long handle, double value);

	public native static int jni_GetCurrentRouteIndex(long handle);

	public native static void jni_SetCurrentRouteIndex(long handle, int index);

	public native static String jni_ToXML(long handle);

	public native static boolean jni_FromXML(long handle, String xml);

	public native static void jni_ToFile(long handle, String fileName);

	public native static boolean jni_FromFile(long handle, String fileName);
}
