/*
 * Declares native accessors for a shadow query setting object identified by a handle from jni_New
 * and freed by jni_Delete. Start and end times are exchanged as strings. The time interval and
 * base UTC offset cross as ints, and the thresholds as doubles.
 */
package com.torrerio.realspace.threeddesigner;

class ShadowQuerySettingNative {
    native static public long jni_New();

    native static public void jni_Delete(long handle);

    native static public void jni_SetStartTime(long handle, String startTime);

    native static public String jni_GetStartTime(long handle);

    native static public String jni_GetEndTime(long handle);

    native static public void jni_SetEndTime(long handle, String endTime);

    native static public int jni_GetTimeInterval(long handle);

    native static public void jni_SetTimeInterval(long handle, int timeInterval);

    /**
     * The color table is read as two arrays, double keys and int colors, obtained by separate
     * calls on the same handle.
     */
    native static public double []jni_GetColorTable_Keys(long handle);

    native static public  int []jni_GetColotTable_Colors(long handle);

    native static public double jni_GetSegemetThreshold(long handle);

    native static public void jni_SetSegemetThreshold(long handle,double segemetThreshold);

    /**
     * Datasets are passed as an array of native handles, and no getter for them is declared.
     */
    native static public void jni_SetQueryDatasets(long handle, long[] nDatasetArray);

    native static public long jni_GetColorDictTable(long handle);

    native static public void jni_SetColorDictTable(long handle, long colorDictHandle);

    native static public void jni_SetBaseUtcOffset(long handle, int baseUtcOffset);

    native static public int jni_GetBaseUtcOffset(long handle);

    native static public double jni_GetDistanceThreshold(long handle);

    native static public void jni_SetDistanceThreshold(long handle, double distanceThreshold);

}
