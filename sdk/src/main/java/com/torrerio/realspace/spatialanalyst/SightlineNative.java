/*
 * Declares the static JNI entry points behind Sightline. Most take the handle returned by jni_New
 * as their first argument. Points go in as x, y, z doubles and come back as three-element arrays,
 * and colors are packed ints.
 */
package com.torrerio.realspace.spatialanalyst;

class SightlineNative {
	
	public native static long jni_New(String key);
	
	public native static void jni_SetHiddenColor(long handle,int color);
	
	public native static void jni_SetVisibleColor(long handle,int color);
	
	public native static void jni_SetViewerPosition(long handle, double x, double y, double z);
	
	public native static double[] jni_GetTargetPoint(long handle,int index);
	
	public native static boolean jni_Build(long handle,long scene);
	
	public native static void jni_Clear(long handle,long scene);
	
	public native static int jni_AddTargetPoint(long handle,double x,double y,double z);
	
	public native static int jni_GetTargetPointCount(long handle);
	
	public native static void jni_RemoveAllTargetPoints(long handle);
	
	public native static boolean jni_RemoveTargetPoint(long handle,int index);
	
	public native static void jni_SetTargetPoint(long handle, int index, double x, double y, double z);
	
	public native static double[] jni_GetBarrierPoint(long handle,int index);
	
	public native static boolean jni_GetVisible(long handle, int index);
	
	public native static void jni_Delete(long handle);
	
	public native static int jni_GetInViewport(long handle);
	
	public native static void jni_SetInViewport(long handle, int br);
	
	/**
	 * Writes the result count into dwRetSize[0] and returns a long that is passed on to
	 * jni_ReadObjsVisibleResult.
	 */
	public native static long jni_GetObjsVisible(long handle, long m_sceneHandle, int type, int[] dwRetSize);
	
    /**
     * Expects both arrays to be sized to that count, and fills dataset names and int-array pixel
     * data at matching indexes.
     */
    public static native void jni_ReadObjsVisibleResult(long result, long m_sceneHandle, String[] datasetArray, Object[] pixelsArray);

	/**
	 * Variants taking a scene handle, called by getSightlineResult.
	 */
	public native static double[] jni_GetBarrierPoint2(long handle, int index, long scene);

	public native static boolean jni_GetVisible2(long handle, int index , long scene);

}
