/*
 * Static JNI entry points for the native parameter object used by
 * TransportationAnalystParameter3D, with a private constructor so the class cannot be
 * instantiated. jni_New returns the handle that every other method takes, and jni_Delete frees it.
 * The coordinate setters take three parallel x, y and z arrays, which the Java side fills to equal
 * length.
 */
package com.torrerio.realspace.networkanalyst;

class TransportationAnalystParameter3DNative
{

	private TransportationAnalystParameter3DNative()
	{
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_Reset(long handle);

	public static native void jni_SetNodes(long handle, int[] nodes);

	public static native void jni_SetPoints(long handle, double[] x, double[] y, double[] z);

	public static native void jni_SetWeightName(long handle, String weightName);

	public static native void jni_SetBarrierNodes(long handle, int[] barrierNodes);

	public static native void jni_SetBarrierEdges(long handle, int[] barrierEdges);

	public static native void jni_SetBarrierPoints(long handle, double[] x, double[] y, double[] z);

	public static native void jni_SetIsRoutesReturn(long handle, boolean value);

	public static native void jni_SetIsNodesReturn(long handle, boolean value);

	public static native void jni_SetIsEdgesReturn(long handle, boolean value);

	public static native void jni_SetIsPathGuidesReturn(long handle, boolean value);

	public static native void jni_SetIsStopsReturn(long handle, boolean value);

	public static native void jni_SetTurnWeightField(long handle, String turnWeightField);
}
