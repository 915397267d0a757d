/*
 * Declares the static JNI entry points that ExpressionParameter forwards to; each takes the long
 * handle returned by jni_New, and that handle is valid until jni_Delete releases it.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * @exclude 
 *
 */
class ExpressionParameterNative {
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native String jni_GetMathExpression(long handle);

	public static native void jni_SetMathExpression(long handle, String value);

	public static native String jni_GetErrorMessage(long handle);
	
	public static native double jni_GetXStep(long handle);

	public static native void jni_SetXStep(long handle, double value);
	
	public static native double jni_GetYStep(long handle);

	public static native void jni_SetYStep(long handle, double value);
	
	public static native double jni_GetZStep(long handle);

	public static native void jni_SetZStep(long handle, double value);
	
	/**
	 * Returns names and values interleaved as strings, with a name at each even index and its
	 * value right after it.
	 */
	public static native String[] jni_GetConstantTable(long handle);

	/**
	 * Takes names and values as parallel arrays of equal length.
	 */
	public static native void jni_SetConstantTable(long handle, String[] keys, double[] values);
	
	/**
	 * ExpressionParameter treats a null or empty result as no range, and otherwise reads two
	 * elements.
	 */
	public static native double[] jni_GetXRange(long handle);

	public static native void jni_SetXRange(long handle, double[] value);
	
	public static native double[] jni_GetYRange(long handle);

	public static native void jni_SetYRange(long handle, double[] value);
	
	public static native double[] jni_GetZRange(long handle);

	public static native void jni_SetZRange(long handle, double[] value);
}
