/*
 * Declares the static JNI entry points behind TINOperation; every method except jni_New and
 * jni_DeleteSelfEventHandle takes the handle returned by jni_New. Geometries are passed as arrays
 * of native handles. jni_GetDefaultLevel and jni_GetTerrainBlocks write into caller-allocated
 * arrays of two and four ints.
 */
package com.torrerio.realspace.threeddesigner;

public class TINOperationNative {

	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	public static native void jni_Open(long handle, String strPath);
	
	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);
	
	public static native void jni_SetOperationPolys(long handle, long[] polys);
	
	public static native void jni_SetOutputFolder(long handle, String outLevelUpPath);
	
	public static native void jni_SetOutCacheName(long handle, String cacheName);
	
	public static native void  jni_SetOperationParam(long handle, long handleClip,String strResult);
	
	public static native void jni_ProcessSlopeRegions(long handle);
	
	public static native void jni_ClipBlockCol(long handle, int nlevel, int nBlockCol, int nBlockStartRow, int nBlockEndRow);
	public static native void jni_ClipBlockColWithHistory(long handle, int nlevel, int nBlockCol, int nBlockStartRow, int nBlockEndRow);
	
	public static native boolean jni_GetDefaultLevel(long handle, int[] levels);
	
	public static native boolean jni_GetTerrainBlocks(long handle, int nLevel, int[] rect);
	
	public static native boolean jni_GenerateConfigFile(long handle);
	public static native boolean jni_AddHistory(long handle);
}
