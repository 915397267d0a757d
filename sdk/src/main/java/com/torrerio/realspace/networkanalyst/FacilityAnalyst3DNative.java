/*
 * Declares the static native entry points for 3D facility network analysis, grouped in one holder
 * class. jni_New returns a long handle, and every other method takes a handle as its first
 * argument. Settings go in through jni_SetAnalystSettingToUGC as strings, string arrays, int
 * arrays and a double tolerance, next to a separate dataset handle. The analysis calls return ID
 * arrays (int[] or int[][]), while jni_GetCost returns a double from the same handle in its own
 * call.
 */
package com.torrerio.realspace.networkanalyst;

/**
 * 设施网络3D分析
 */
class FacilityAnalyst3DNative {
	/**
	 * The constructor is private and nothing here calls it, so no instance is ever created and
	 * only the static methods are used.
	 */
	private FacilityAnalyst3DNative() {
	}

	public static native long jni_New();

	/**
	 * The dataset is passed as its own long handle next to the analyst handle, and the barrier
	 * node IDs arrive twice, once as a String[] and once as an int[].
	 */
	public static native void jni_SetAnalystSettingToUGC(long handle, long datasetHandle, String[] weightFieldInfos, String nodeIDField,
			String[] barrierNodes, String[] edgeIDFields, String[] fNodeIDField, int[] barrierNodeIDs, int[] barrierEdges, double tolerance);

	public static native boolean jni_LoadModel(long handle);

	public static native int[] jni_Check(long handle);

	public static native int[] jni_FindLoops(long handle, int[] nodeIDs, int[] edgeIDs, int[] nodeIDdsFenced, boolean iscompleteFence);

	public static native int[] jni_FindConnectedEdges(long handle, int[] nodeIDs, boolean conditionAffected, int[] edgeIDs,
			int[] nodeIDsFenced, boolean iscompleteFence);

	public static native int[] jni_FindCommonAncestors(long handle, int[] nodeIDs, String weightName, boolean conditionAffected,
			int expectedVistors, int[] edgeIDs, int[] nodeIDsFenced, boolean iscompleteFence);

	public static native int[][] jni_FindSource(long handle, int nodeID, String weightName, boolean direction, int expectedNodes,
			int[] edgeIDs, int[] nodeIDsFenced, boolean iscompleteFence);

	public static native int[][] jni_TraceUp(long handle, int nodeID, String weightName, boolean condition, int expectedNodes,
			int[] edgeIDs, int[] nodeIDsFenced, boolean iscompleteFence);

	public static native int[] jni_CheckLoops(long handle, int[] nodeIDs, int[] edgeIDs);

	public static native int[][] jni_FindPath(long handle, int nodeID, int toNodeID, String weightField, boolean direction,
			int[] edgeIDs, int[] nodeIDsFenced, boolean iscompleteFence);

	public static native int[] jni_FindCriticalFacilities(long handle, int nodeID, int[] edgeIDs, int[] nodeIDsFenced,
			int[] edgeIDsFenced, boolean iscompleteFence, boolean isNode, int expectedLoops);

	public static native void jni_Delete(long handle);

	public static native double jni_GetCost(long handle);

	public static native int[] jni_BurstAnalyse(long handle, int edgeID, int[] edgeIDs, int[] nodeIDsFenced, int[] edgeIDsFenced,
			boolean iscompleteFence, boolean direction);

}
