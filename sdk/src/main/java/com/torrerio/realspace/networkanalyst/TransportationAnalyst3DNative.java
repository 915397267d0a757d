/*
 * Declares the native entry points that TransportationAnalyst3D calls; the private constructor
 * stops instances from being created. Handles travel as long values, and the three-element array
 * from jni_New is passed again to jni_LoadObject and jni_Delete.
 */
package com.torrerio.realspace.networkanalyst;

class TransportationAnalyst3DNative {

	private TransportationAnalyst3DNative() {

	}

	public static native long jni_New(long[] handleRef);

	public static native void jni_Delete(long nHandle, long[] objRefHandles);

	/**
	 * fields is the ten-slot positional array built in setAnalsytSettingToUGC; the three weight
	 * arrays are parallel.
	 */
	public static native void jni_SetAnalystSettingToUGC(long jhandle, long jNetworkDatasetHandle, long jTurnDatasetHandle,
			String[] fields, String[] weightFields, String[] ftWeightFields, String[] tfWeightFields,
			String[] turnWeightFields, int[] barrierNodes, int[] barrierEdges, String[] ftSingleWayRuleValues,
			String[] tfSingleWayRuleValues, String[] prohibitedWayRuleValues, String[] twoWayRuleValues, double tolerance,
			String edgeFilter);

	public static native boolean jni_LoadModel(long handle);

	public static native boolean jni_LoadTurnModel(long handle);

	public static native void jni_UnLoadTurnModel(long handle);

	public static native long jni_FindPath(long jHandle, long handle, boolean hasLeastEdgeCount);

	public static native boolean jni_LoadObject(long jHandle, long[] objRefHandles);

	public static native int[] jni_Check(long handle);
}
