/*
 * Declares static native entry points for network building, turn table creation, edge start/end
 * fixing and network checking; the private constructor leaves the class as a holder of these
 * declarations.
 */
package com.torrerio.realspace.networkanalyst;

class NetworkBuilder3DNative {
	
	private NetworkBuilder3DNative(){
		
	}
	
	/**
	 * Calling any of these before the native library that implements them is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public static native long jni_BuildNetwork(long[] fields, long[] nodeIDs,  String[] edgeIDs, String[] fNodeIDs, long fromIDs, String toIDs, int inFields, double inNodeIDs);
    public static native boolean jni_BuildFacilityNetworkDirections(long fromID, String toID, int[] edgeID, int[] inFromID, String inFields, String inToIDs);
    public static native long jni_BuildNetwork2(long fields, long fromIDs, String toIDs, String inNodeIDs, String nodeIDs, String edgeIDs, long fNodeIDs, String tNodeIDs);
    public static native long jni_CreateTurnTable(long datsourceID, long networkDatasetID, long turnTabularID, String nodeFieldName);
    public static native boolean jni_FixEdgeStartEndEqualErrors(long datasourceID, int[] datasetID, String fromField, String fNodeIDField, String tNodeIDField, String edgeIDField);
    public static native int[] jni_Check(long datasourceHandle, long networkDatasetHandle, String networkDatasetName, String nodeIDField, String edgeIDField, String fNodeIDField, String tNodeIDField, String turnDatasetName, String turnNodeIDField);

}
