/*
 * Declares the native entry points behind SurfaceMeshParameter. Every one except jni_New takes the
 * parameter object's handle, while jni_New returns a new handle. Data crosses as flat primitive
 * arrays or as other objects' handles.
 */
package com.torrerio.realspace.threeddesigner;

class SurfaceMeshParameterNative {
	/**
	 * The private constructor stops this static-only holder from being instantiated.
	 */
	private SurfaceMeshParameterNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static boolean jni_IsPolarParametric(long handle);

	public native static void jni_SetIsPolarParametric(long handle, boolean isPolarParametric);

	public native static boolean jni_IsGeneratePolarPoint(long handle);

	public native static void jni_SetIsGeneratePolarPoint(long handle, boolean isGeneratePolarPoint);

	public native static double[] jni_GetVertices(long handle);

	public native static void jni_SetVertices(long handle, double[] vertices);

	public native static double[] jni_GetIntensities(long handle);

	public native static void jni_SetIntensities(long handle, double[] intensities);

	public native static double[] jni_GetTextureCoords(long handle);

	public native static void jni_SetTextureCoords(long handle, double[] coords);

	public native static int[] jni_GetColors(long handle);

	/**
	 * Colors arrive packed with alpha, blue, green and red from high byte to low, as
	 * SurfaceMeshParameter.setColors builds them.
	 */
	public native static void jni_SetColors(long handle, int[] colors);

	public native static long jni_GetPointGenerator(long handle);

	public native static void jni_SetPointGenerator(long handle, long pointGeneratorHandle);
}
