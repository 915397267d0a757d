/*
 * Static native bridge for extrusion parameters. jni_New creates a native object and returns its
 * handle as a long, every other call takes that handle, and jni_Delete releases it. Getters and
 * setters come in pairs, one pair per property: height, texture coordinates, grouping, LOD, top,
 * bottom and side faces, twist, X and Y scale, normal generation and normal angle threshold.
 */
package com.torrerio.realspace.threeddesigner;

class LinearExtrudeParameterNative {

    public native static long jni_New();

    /**
     * Its Java caller, LinearExtrudeParameter.dispose, reaches this only after its ownership check
     * passes and only when the handle is nonzero.
     */
    public native static void jni_Delete(long handle);
    
    public native static double jni_GetHeight(long handle);
    
    public native static void jni_SetHeight(long handle,double height);
    
    public native static boolean jni_IsCreateTexCoord(long handle);
    
    public native static void jni_SetCreateTexCoord(long handle,boolean createTexCoord);
    
	public native static boolean jni_IsGroup(long handle);

	public native static void jni_SetGroup(long handle, boolean group);
	
	public native static boolean jni_IsHasLOD(long handle);
	
	public native static void jni_SetHasLOD(long handle, boolean hasLOD);
	
	public native static boolean jni_HasTopFace(long handle);
	
	public native static void jni_SetTopFace(long handle, boolean topFace);
	
	public native static boolean jni_HasBottomFace(long handle);
	
	public native static void jni_SetBottomFace(long handle, boolean bottomFace);
	
	public native static boolean jni_HasSideFace(long handle);
	
	public native static void jni_SetSideFace(long handle, boolean sideFace);
	
	public native static double jni_GetTwist(long handle);
	
	public native static void jni_SetTwist(long handle, double twist);
	
	public native static double jni_GetScaleX(long handle);
	
	public native static void jni_SetScaleX(long handle, double scaleX);
	
	public native static double jni_GetScaleY(long handle);
	
	public native static void jni_SetScaleY(long handle, double scaleY);

	public native static boolean jni_IsGenerateNormal(long handle);

	public native static void jni_SetGenerateNormal(long handle, boolean isGenerateNormal);

	public native static double jni_GetNormalAngleThreshold(long handle);

	public native static void jni_SetNormalAngleThreshold(long handle, double normalAngleThreshold);
}
