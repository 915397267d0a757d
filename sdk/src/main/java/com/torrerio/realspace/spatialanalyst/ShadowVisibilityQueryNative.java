/*
 * Declares the native entry points called by ShadowVisibilityQuery. Every method is static, and
 * all except jni_New take the native query handle as their first argument.
 */
package com.torrerio.realspace.spatialanalyst;

class ShadowVisibilityQueryNative
{
	public ShadowVisibilityQueryNative()
	{
	}
	
	
	/**
	 * Returns the handle of a newly created native query. The Java wrapper owns it until
	 * jni_Delete is called.
	 */
	public native static long jni_New(String pSetting);
	
	public native static void jni_SetSpacing(long pHandle, double space);
	
	public native static double jni_GetSpacing(long pHandle);
	
	public native static void jni_SetQueryRegion(long pHandle, long geometryHandle);
	
	/**
	 * The Java caller treats a return of 0 as no region.
	 */
	public native static long jni_GetQueryRegion(long pHandle);
	
	public native static void jni_SetStartTime(long pHandle, String time);
	
	public native static String jni_GetStartTime(long pHandle);
	
	public native static void jni_SetEndTime(long pHandle, String time);
	
	public native static String jni_GetEndTime(long pHandle);
	
	public native static int jni_GetTimeInterval(long pHandle);
	
	public native static void jni_SetTimeInterval(long pHandle, int nTime);
	
	public native static double jni_GetShadowRatio(long pHandle, double x, double y);
	
	public native static boolean jni_Build(long pHandle, long nSceneHandle);
	
	public native static void jni_Clear(long pHandle, long nSceneHandle);
	
	/**
	 * Takes minutes with the sign flipped relative to the Java raw offset.
	 */
	public native static void jni_SetTimeZoneOffset(long pHandle, int offset);
	
	public native static int jni_GetTimeZoneOffset(long pHandle);
	
	public native static boolean jni_BuildDatasetVolume(long pHandle, long nDatasourceHandle, String pDatasetName);
	
	public native static void jni_SetColorDictTable(long pHandle, double[] keys, int[] colors);
	
	/**
	 * Returns keys that pair by index with the ARGB ints from jni_GetColotTable_Colors.
	 */
	public native static double[] jni_GetColorTable_Keys(long pHandle);
	
	public native static int[] jni_GetColotTable_Colors(long pHandle);
	
	public native static void jni_Delete(long pHandle);
	
	/**
	 * The Java caller treats a return of 0 as failure and any other value as a new dataset's
	 * handle.
	 */
	public native static long jni_BuildDatasetPoint3Ds(long pHandle, long nDatasourceHandle, String pDatasetName, String pFieldName);
	
	public native static int jni_GetInViewport(long pHandle);
	
	public native static void jni_SetInViewport(long pHandle, int value);
}
