/*
 * Declares the static native calls for this package's 3D facility analysis. jni_New takes no
 * arguments and returns a long. Every other method takes that long handle as its first argument,
 * including jni_Delete. The class is package-private, so only code in this package can call these
 * entry points.
 */
package com.torrerio.realspace.networkanalyst;

class FacilityAnalyst3DNative {
    /**
     * The private constructor blocks instances, so the class is only a holder for static natives.
     */
    private FacilityAnalyst3DNative() {
    }

    public static native long jni_New();

    /**
     * Field names are passed as String arrays, and barrier node and edge IDs as int arrays. This
     * is the only method that takes a tolerance.
     */
    public static native void jni_SetAnalystSettingToUGC(long handle, long jniDataset, String[] weightFieldNames, String nodeIDField, String[] edgeIDField,
                                                         String[] fNodeIDField, String[] tNodeIDField, int[] barrierNodeIDs, int[] barrierEdgeIDs, double tolerance);

    public static native boolean jni_LoadModel(long handle);

    public static native int[] jni_Check(long handle);

    public static native int[] jni_FindLoops(long handle, int[] centerNodeIDs, int[] excludeNodeIDs, int[] excludeEdgeIDs, boolean includeCenterToPath);

    public static native int[] jni_FindConnectedEdges(long handle, int[] centerEdgeIDs, boolean isUpStream, int[] edgeIDs, int[] stopNodeIDs, boolean includeCenterToPath);

    public static native int[] jni_FindCommonAncestors(long handle, int[] centerNodeIDs, String weightName, boolean isUncertainDirectionValid, int maxWeight, int[] edgeFlag, int[] edgeDirection, boolean isUseFlow);

    /**
     * Unlike most query calls here, which return a flat int[], this one returns a two-dimensional
     * int array.
     */
    public static native int[][] jni_FindSource(long handle, int centerNodeID, String weightName, boolean isUncertainDirectionValid, int maxWeight,
                                                int[] edgeFlag, int[] edgeDirection, boolean isUseFlow);

    public static native int[][] jni_TraceUp(long handle, int centerNodeID, String weightName, boolean isUncertainDirectionValid, int maxWeight,
                                             int[] edgeFlag, int[] edgeDirection, boolean isUseFlow);

    public static native int[] jni_CheckLoops(long handle, int[] nodeIDs, int[] weightFieldFlag);

    public static native int[][] jni_FindPath(long handle, int nStartNodeID, int nEndNodeID, String strWeightName, boolean isUncertainDirectionValid,
                                              int[] nEdgeFlag, int[] uEdgeDirection, boolean isUseFlow);

    public static native int[] jni_FindCriticalFacilitiesUp(long handle, int nNodeID, int[] nFacilityIDs, int[] nAnalystPointIDs, int[] nEdgeIDs, boolean isUncertainDirectionValid, boolean isUseFlow);

    public static native void jni_Delete(long handle);

    /**
     * Takes only the handle, so any cost it reports comes from state held behind that handle.
     */
    public static native double jni_GetCost(long handle);
}
