/*
 * Declares the native entry points that SpatialGridCoding3D calls. Each takes a dataset handle and
 * the resolved field names and returns a success flag.
 */
package com.torrerio.realspace.spatialanalyst;

class SpatialGridCoding3DNative {
	private SpatialGridCoding3DNative() {
//非公开构造函数
	}

	public native static boolean jni_GeoSOTEncode(long datasetHandle,
												  String code2DFieldName, String codeHFieldName);

	public native static boolean jni_GeoEntityEncode(long datasetHandle,
													 String fieldName);

	public native static boolean jni_BeiDouGridEncode(long datasetHandle,
													  String fieldName);

}
