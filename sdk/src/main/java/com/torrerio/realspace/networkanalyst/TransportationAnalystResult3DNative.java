/*
 * Static JNI entry points that read a native analysis result by handle for
 * TransportationAnalystResult3D, with a private constructor to block instances. Most getters
 * follow a count-then-fill pattern: a count method sizes the Java array, and a fill method writes
 * into the array the caller allocated. For jagged data, a per-row counts call comes between them.
 * jni_GetStopWeights instead returns a new array itself.
 */
package com.torrerio.realspace.networkanalyst;

class TransportationAnalystResult3DNative
{

	private TransportationAnalystResult3DNative()
	{
	}

	public static native void jni_Delete(long handle);

	public static native int jni_GetRouteCount(long handle);

	public static native void jni_GetRouteHandles(long handle, long[] handles);

	public static native int jni_GetWeightCount(long handle);

	public static native void jni_GetWeights(long handle, double[] weights);

	public static native int jni_GetNodeCount(long handle);

	public static native void jni_GetNodeCounts(long handle, int[] nodeCount);

	public static native void jni_GetNodes(long handle, int[][] nodes);

	public static native int jni_GetEdgeCount(long handle);

	public static native void jni_GetEdgeCounts(long handle, int[] edgesCount);

	public static native void jni_GetEdges(long handle, int[][] edges);

	public static native int jni_GetStopCount(long handle);

	public static native void jni_GetStopCounts(long handle, int[] stopsCount);

	public static native void jni_GetStops(long handle, int[][] stops);

	public static native double[][] jni_GetStopWeights(long handle);
}
