/*
 * Native entry points for a 3D line, each taking its handle. A part's coordinates are written and
 * read as separate x, y and z arrays with one element per point, and jni_SetStyle3D takes a style
 * handle.
 */
package com.torrerio.data;

class GeoLine3DNative {
	private GeoLine3DNative() {
	}

	public native static long jni_New();

	public native static void jni_AddPart(long instance, double[] xs, double[] ys, double[] zs);

	public native static double[] jni_GetPartX(long instance, int index);

	public native static double[] jni_GetPartY(long instance, int index);

	public native static double[] jni_GetPartZ(long instance, int index);

	public native static void jni_SetStyle3D(long instance, long style);

	public native static int jni_GetPartCount(long instance);

	public native static double jni_GetLength(long instance);
}
