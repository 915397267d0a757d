/*
 * Static native bridge for loft parameters, keyed by a long handle that jni_New returns and
 * jni_Delete releases. Properties cover chamfer count and style, grouping, start and end faces,
 * texture coordinates, polygon output, normals and their angle threshold, segment closure, segment
 * splitting and side splitting.
 */
package com.torrerio.realspace.threeddesigner;

class LoftParameterNative {

    public native static long jni_New();

    public native static void jni_Delete(long handle);
    
    public native static int jni_GetChamfer(long handle);
    
    public native static void jni_SetChamfer(long handle, int chamfer);    
    
    /**
     * The style travels as a plain int; LoftParameter maps 0 and 1 to ChamferStyle constants and
     * turns any other value into circle arc.
     */
    public native static int jni_GetChamferStyle(long handle);

    public native static void jni_SetChamferStyle(long handle, int style);
    
	public native static boolean jni_IsGroup(long handle);

	public native static void jni_SetIsGroup(long handle, boolean IsGroup);
	
	public native static boolean jni_IsHasStartFace(long handle);
	
	public native static void jni_SetHasStartFace(long handle, boolean HasStartFace);
	
	public native static boolean jni_IsHasEndFace(long handle);
	
	public native static void jni_SetHasEndFace(long handle, boolean HasEndFace);
	
	public native static boolean jni_IsCreateTexCoord(long handle);
	
	public native static void jni_SetCreateTexCoord(long handle, boolean createTexCoord);
	
	public native static boolean jni_IsPolygon(long handle);
	
	public native static void jni_SetIsPolygon(long handle, boolean isPolygon);
	
	public native static boolean jni_IsGenerateNormal(long handle);

	public native static void jni_SetGenerateNormal(long handle, boolean isGenerateNormal);

	public native static double jni_GetNormalAngleThreshold(long handle);

	public native static void jni_SetNormalAngleThreshold(long handle, double normalAngleThreshold);

	public native static boolean jni_IsSegmentClosed(long handle);

	public native static void jni_SetSegmentClosed(long handle, boolean isSegClosed);

	public native static boolean jni_IsSplitSegment(long handle);

	public native static void jni_SetSplitSegment(long handle, boolean isModMid);

	/**
	 * LoftParameter's isSplitSection and setSplitSection are the Java callers of this pair.
	 */
	public native static boolean jni_IsSplitSide(long handle);

	public native static void jni_SetSplitSide(long handle, boolean isModSide);
}
