/*
 * Declares the native entry points used by ProximityAnalyst3D: each analysis takes handles rather
 * than Java objects, plus an event handle from jni_NewSelfEventHandle, and returns a handle that
 * the Java side wraps as a DatasetVector or Recordset.
 */
package com.torrerio.realspace.spatialanalyst;

public class ProximityAnalyst3DNative {
	private ProximityAnalyst3DNative() {
	}

	/**
	 * 管线和其它管线进行限高处理。
	 */
	public static native long jni_PipeLineDistanceCheck(long nSourceHandle,
			long nTuCheckDatasetHandle, long nTargetDatasourceHandle,
			String targetDatasetName, String maxSlope, double distance,
			long nEventHandle);

	/**
	 * 对模型数据集进行模型距离查询。
	 */
	public static native long jni_ModelDistanceQuery1(long nSourceModelDataset,
			long nSourceGeometry, double distance, String filter,
			int nCursorType, long nEventHandle);

	/**
	 * 对模型记录集进行模型距离查询。
	 */
	public static native long jni_ModelDistanceQuery2(long nSourceModelRecordset,
			long nSourceGeometry, double distance, int nCursorType, long nEventHandle);

	/**
	 * 创建进度改变事件的回调句柄。
	 */
	public static native long jni_NewSelfEventHandle(ProximityAnalyst3D analyst);
}
