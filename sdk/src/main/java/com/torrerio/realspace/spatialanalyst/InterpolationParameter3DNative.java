/*
 * Declares the JNI entry points for the interpolation parameter object as static native methods.
 * Every method except jni_New takes the long handle that jni_New returns, and enum-valued settings
 * are exchanged as ints.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * 插值分析的参数底层对象
 *
 */
class InterpolationParameter3DNative

{
	/**
	 * Private constructor, because the class only holds static native methods.
	 */
	private InterpolationParameter3DNative() {

	}

	/**
	 * Returns the handle of a new native object. The Java wrapper stores it and passes it to
	 * jni_Dispose to release it.
	 */
	public static native long jni_New(int algorithmType, double resolution, int searchModel, double searchRadius,
			int expectedCount);

	public static native double jni_GetResolution(long handle);

	public static native void jni_SetResolution(long handle, double resolution);

	/**
	 * Search mode has only a setter here, which is why the Java wrapper caches the mode itself.
	 */
	public static native void jni_SetSearchMode(long handle, int searchModel);

	public static native double jni_GetSearchRadius(long handle);

	public static native void jni_SetSearchRadius(long handle, double searchRadius);

	public static native int jni_GetExpectedCount(long handle);

	public static native void jni_SetExpectedCount(long handle, int expectedCount);

	/**
	 * Fills a caller-supplied array; the wrapper allocates four elements for it.
	 */
	public static native void jni_GetBounds(long handle, double[] output);

	/**
	 * Takes the bounds as left, bottom, right, top in that order.
	 */
	public static native void jni_SetBounds(long handle, double[] bounds);

	public static native void jni_Dispose(long handle);

	public static native int jni_GetPower(long handle);

	public static native void jni_SetPower(long handle, int power);

	public static native int jni_GetVariogramMode(long handle);

	public static native void jni_SetVariogramMode(long handle, int value);

	public static native double jni_GetRange(long handle);

	public static native void jni_SetRange(long handle, double value);

	public static native double jni_GetSill(long handle);

	public static native void jni_SetSill(long handle, double value);

	public static native double jni_GetNugget(long handle);

	public static native void jni_SetNugget(long handle, double value);

	public static native int jni_GetMaxPointCountForInterpolation(long handle);

	public static native void jni_SetMaxPointCountForInterpolation(long handle, int value);

	public static native int jni_GetMaxPointCountInNode(long handle);

	public static native void jni_SetMaxPointCountInNode(long handle, int value);

	public static native void jni_SetSliceAltitudes(long handle, double[] sliceAltitudes);

	/**
	 * Returns the altitudes as an array, unlike jni_GetBounds, which fills an array the caller
	 * provides.
	 */
	public static native double[] jni_GetSliceAltitudes(long handle);

}
