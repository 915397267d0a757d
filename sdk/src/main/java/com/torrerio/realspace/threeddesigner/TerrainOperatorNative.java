/*
 * Declares the static JNI entry points that TerrainOperator calls, each taking the handle from
 * jni_New first. Most stage methods also take a connection handle, and results come back as
 * booleans, ints, string arrays or a byte array. The Java call sites decide what fills each slot.
 * For example, jni_Append receives the operator's version last, and jni_GetTerrainData receives
 * row, column, level, factor and exact in that order.
 */
package com.torrerio.realspace.threeddesigner;

class TerrainOperatorNative {
    public static native long jni_New();
    public static native void jni_Delete(long handle);
    public static native boolean jni_Append(long nativeObj,long connectionHandle,String[] fileSRS, String prjFileSrs, String innerVersion);
    public static native int jni_GetBeginLevel(long lHandle);
    public static native int jni_GetEndLevel(long lHandle);
    /**
     * Writes its results into the caller's array, which TerrainOperator sizes to four ints.
     */
    public static native boolean jni_GetTerrainBlocks(long lHandle, int level, int[] blocks);
    public static native int jni_GetFactor(long lHandle);
    public static native String[] jni_QueryHistoryVersion(long lHandle,long connectionHandle);
    public static native String[] jni_QueryHistoryInnerVersion(long lHandle,long connectionHandle);
    public static native boolean jni_UpdateHistoryRecords(long lHandle,long connectionHandle,String[] inAddDomains,String[] inRemoveDomains);
    public static native boolean jni_BeforeProcess(long lHandle,long connectionHandle,String prjFileSrs);
    public static native byte[] jni_GetTerrainData(long lHandle, int beginLevel, int endfactor, int column, int row, boolean mimicry);
    public static native boolean jni_Process(long lHandle,long connectionHandle,String[] fileSRS,String prjFileSrs,int beginLevel, int endfactor, int column, int row, int resolution);
    public static native boolean jni_AfterProcess(long lHandle,long connectionHandle, String prjFileSrs);
    public static native boolean jni_BeforeProcessHistory(long lHandle,long connectionHandle,String[] fileSRS,String prjFileSrs);
    public static native boolean jni_ProcessHistory(long lHandle,long connectionHandle,String prjFileSrs,String innerVersion,int beginLevel, int endfactor, int column, int row, int resolution);
    public static native boolean jni_AfterProcessHistory(long lHandle,long connectionHandle,String prjFileSrs,String innerVersion);
    public static native boolean jni_SetSCTSource(long lHandle,String[] fileSrs);
}
