/*
 * Declares the native entry points used by ProximityAnalyst3D: three analyses that take object
 * handles plus an event handle as their last argument, and a factory that makes that event handle
 * from an analyst; the private constructor prevents instances.
 */
package com.torrerio.realspace.spatialanalyst;

class ProximityAnalyst3DNative
{

	private ProximityAnalyst3DNative()
	{
	}

	public static native long jni_PipeLineDistanceCheck(long sourceDatasetHandle,long validatingDatasetHandle,long targetDatasourceHandle, String targetDatasetNewName, String radiusFieldName, double distance,long alParam);
		
	public static native long jni_ModelDistanceQuery1(long modelDatasetHandle,long geometryHandle, double bufferDistance, String attributeFilterString,int resultCursorTypeValue,long alParam);
		
	public static native long jni_ModelDistanceQuery2(long inputRecordsetHandle,long geometryHandle, double bufferDistance,int resultCursorTypeValue,long alParam);
	
	public static native long jni_NewSelfEventHandle(ProximityAnalyst3D obj);
}
