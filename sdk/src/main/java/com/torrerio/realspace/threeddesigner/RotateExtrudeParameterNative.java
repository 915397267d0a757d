/*
 * Declares the JNI entry points behind RotateExtrudeParameter. jni_New returns a handle to a new
 * native object and jni_Delete frees it. Every other method takes that handle as its first
 * argument and reads or writes one setting, in getter and setter pairs: angle, slices, grouping,
 * start face, end face, ring face, normal generation and the normal angle threshold.
 */
package com.torrerio.realspace.threeddesigner;

class RotateExtrudeParameterNative {
	native static public long jni_New();
	native static public void jni_Delete(long handle);

	native static public double jni_GetAngle(long handle);
	native static public void jni_SetAngle(long handle, double params);

	native static public int jni_GetSlices(long handle);
	native static public void jni_SetSlices(long handle, int params);

	native static public boolean jni_IsGroup(long handle);
	native static public void jni_SetGroup(long handle, boolean params);

	native static public boolean jni_HasStartFace(long handle);
	native static public void jni_SetStartFace(long handle, boolean params);

	native static public boolean jni_HasEndFace(long handle);
	native static public void jni_SetEndFace(long handle, boolean params);

	native static public boolean jni_HasRingFace(long handle);
	native static public void jni_SetRingFace(long handle, boolean params);

	native static public boolean jni_IsGenerateNormal(long handle);
	native static public void jni_SetGenerateNormal(long handle, boolean params);

	native static public double jni_GetNormalAngleThreshold(long handle);
	native static public void jni_SetNormalAngleThreshold(long handle, double params);

}
