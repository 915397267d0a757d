/*
 * Declares the static native entry points that Skyline calls. jni_New returns a handle that every
 * other entry takes as its first argument, and jni_Delete ends it. Points travel as three doubles,
 * colors as an RGB int, enum options as their native integer, and geometry and scene objects as
 * their own handles.
 */
package com.torrerio.realspace.spatialanalyst;

public class SkylineNative {

	public native static long jni_New(String name);
	
	public native static void jni_SetViewerPosition(long handle,double x, double y, double z);
	
	public native static double jni_GetDirection(long handle);
	
	public native static void jni_SetDirection(long handle,double dDirection);
	
	public native static double jni_GetPitch(long handle);
	
	public native static void jni_SetPitch(long handle,double dPitch);
	
	public native static void jni_SetColor(long handle,int rgb);
	
	public native static void jni_SetAnalysisQuality(long handle,int nQuality);
	
	public native static void jni_SetDisplayStyle(long handle,int nStyle);

	/**
	 * Build and clear are the only entries that also take a scene handle.
	 */
	public native static boolean jni_Build(long handle,long scenehandle);
	
	public native static void jni_Clear(long handle,long scenehandle);
	
	public native static long jni_GetSkyline(long handle) ;
	
	public native static void jni_LocateToViewerPosition(long handle);
	
	/**
	 * Returns an int that Skyline's AddLimitBody hands back unchanged.
	 */
	public native static int jni_AddLimitBody(long handle,long handleRegion);

	public native static int jni_GetLimitBodyCount(long handle);
	
	public native static void jni_SetLimitBody(long handle,int nIndex,long handleRegion);
	
	public native static long jni_GetLimitRegion(long handle, int nIndex);
	
	public native static boolean jni_RemoveLimitBody(long handle,int nIndex);
	
	public native static void jni_RemoveAllLimitBodies(long handle);
	
	public native static long jni_GetLimitModel(long handle, int nIndex);

	public native static void jni_SetViewerVisible(long handle, boolean isViewerVisible);

	public native static void jni_Delete(long handle);
}
