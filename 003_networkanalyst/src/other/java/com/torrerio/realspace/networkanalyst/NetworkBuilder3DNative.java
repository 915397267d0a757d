/*
 * Declares the native entry points that NetworkBuilder3D calls, and all of them take handles as
 * long values in place of Java objects. For the three returning long, the callers in
 * NetworkBuilder3D treat 0 as no dataset created.
 */
package com.torrerio.realspace.networkanalyst;

/**
 * Holds only static native methods, so it is never instantiated.
 */
class NetworkBuilder3DNative {
    private NetworkBuilder3DNative() {
    }

    /**
     * The builder passes a one-element line handle array and a point handle array with zero or one
     * element.
     */
    public native static long jni_BuildNetwork(long[] lineDatasetHandle, long[] pointDatasetHandle, String[] lineDatasetFields, String[] pointDatasetFields, long outputNetworkDatasetHandle, String outPutNetworkDatasetName, int nSplitMode, double dTolerance);

    /**
     * The caller passes an empty string as strNodeSetName, and either ID array may be null.
     */
    public native static boolean jni_BuildFacilityNetworkDirections(long nFacilityAnalystHandle, String strNodeSetName, int[] nSourceIDs, int[] nSinkIDs, String sDirectionField, String sChildField);

    public native static long jni_CreateTurnTable(long lNetwork3dHandle, long queryParameter, long outputDataSourceHandle, String datasetName);

    /**
     * Takes single handles; the caller replaces a null edge ID field with "SMID" before calling.
     */
    public native static long jni_BuildNetwork2(long jniLineHandle,
                                                long jniPointHandle,
                                                String sEdgeIDField,
                                                String sFromNodeIDField,
                                                String sToNodeIDField,
                                                String sNodeIDField,
                                                long outputNetworkDatasetHandle,
                                                String outPutNetworkDatasetName);

}
