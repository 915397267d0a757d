/*
 * Declares the static native functions VoxelGridTools calls. Each takes native handles and plain
 * values, with enums passed as integers, and returns a long handle to the result, which the caller
 * treats as a failure when it is zero.
 */
package com.torrerio.realspace.threeddesigner;

class VoxelGridToolsNative {	
	public native static long jni_GeoModel3DToVoxelGrid( long geoModelHandle, long tarDatasource ,  String tarResultName ,  int mode  );

	public native static long jni_GeoModel3DToVoxelGrid2(long modelHandle,long dataSourceHandle,String strResultName,int value,String strFieldName);

	public native static long jni_GeoTIMToVoxelGrid( long geoTIMHandle , long tarDatasource ,  String tarResultName ,  int mode );
	
	public native static long jni_ExtractIsosurface( long	datasetVolumeHandle , double dMin, double dMax );

	public native static long jni_Operation( String expression , long regionHandle , int dstPixelFormat ,  boolean  bZIP ,  boolean  bIgnoreNoDataValue , long workspaceHandle, long eagleHandle , String strResultName );
}
