/*
 * Declares the native entry points behind SunlightAnalysis. Every call after jni_New takes the
 * long handle that jni_New returned. Times pass as year-month-day hour:minute:second text, and the
 * color table passes as two parallel arrays of hour values and packed ARGB ints.
 */
package com.torrerio.realspace.spatialanalyst;

class SunlightAnalysisNative {

	public static native long jni_New(String filePath);

	public static native void jni_SetStartTime(long handle, String startTime);

	public static native String jni_GetStartTime(long handle);

	public static native void jni_SetEndTime(long handle, String endTime);

	public static native String jni_GetEndTime(long handle);

	public static native int jni_GetTimeInterval(long handle);

	public static native void jni_SetTimeInterval(long handle, int timeInterval);

	public static native double jni_GetDuration(long handle, double dxCoord,
			double dyCoord);

	public static native boolean jni_Build(long handle, long sceneHandle);

	public static native void jni_SetTimeZoneOffset(long handle,int timeZoneOffset);
	
	public static native int jni_GetTimeZoneOffset(long handle);
	
	public static native void jni_SetColorDictTable(long handle,
			double[] times, int[] colors);

	public static native void jni_Delete(long handle);

	public static native void jni_Clear(long handle, long sceneHandle);

}
