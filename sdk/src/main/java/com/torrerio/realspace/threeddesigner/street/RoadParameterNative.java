/*
 * Declares the native calls behind RoadParameter; each takes a road handle from jni_New or
 * jni_Clone, which jni_Delete releases.
 */
package com.torrerio.realspace.threeddesigner.street;

class RoadParameterNative {
	// Constructor & Destructor
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native long jni_Clone(long handle);
	
	// Property
	public static native void jni_SetSegmentId(long handle, int segmentId);
	public static native int jni_GetSegmentId(long handle);
	public static native void jni_SetSourceNodeId(long handle, int sourceNodeId);
	public static native int jni_GetSourceNodeId(long handle);
	public static native void jni_SetDestinationNodeId(long handle, int destinationNodeId);
	public static native int jni_GetDestinationNodeId(long handle);
	/**
	 * Reference lines travel as flat x, y, z triples, in the layout produced by
	 * RoadParameter.convertToDoubleArray and read by convertToPoint3Ds.
	 */
	public static native void jni_SetReferenceLine(long handle, double[] referenceLine);
	public static native double[] jni_GetReferenceLine(long handle);
	public static native double jni_GetTotalWidth(long handle);
	public static native void jni_SetRoadName(long handle, String name);
	public static native String jni_GetRoadName(long handle);
	public static native void jni_SetSpeedLimit(long handle, double speedLimit);
	public static native double jni_GetSpeedLimit(long handle);
	/**
	 * Lanes travel as an array of lane handles in lane order; jni_GetLanes returns the handles
	 * that RoadParameter.loadLanes wraps one by one.
	 */
	public static native void jni_SetLanes(long handle, long[] laneHandles);
	public static native long[] jni_GetLanes(long handle);
}
