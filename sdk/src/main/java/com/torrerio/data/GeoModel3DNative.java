/*
 * Native entry points for a 3D model geometry, each taking its handle. Positions travel as x, y, z
 * arrays, and bounds are written into a four-element array that the caller supplies.
 */
package com.torrerio.data;

class GeoModel3DNative {
	private GeoModel3DNative() {
	}

	public native static long jni_New();

	public native static void jni_SetModel(long instance, long model);

	/**
	 * Returns 0 when there is no model; GeoModel3D wraps any other value as an owned Model.
	 */
	public native static long jni_GetModel(long instance);

	// bounds 依次为 left、bottom、right、top
	public native static void jni_GetBounds(long instance, double[] bounds);

	public native static double[] jni_GetPosition(long instance);

	public native static boolean jni_IsLonLat(long instance);

	public native static void jni_SetLonLat(long instance, boolean value);

	public native static void jni_SetPosition(long instance, double[] position);

	public native static void jni_SetRecalculatePosition(long instance, boolean value);
}
