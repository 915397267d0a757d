package com.torrerio.realspace.spatialanalyst;

/**
 * Package-private. The dataset array may be null or hold 0 for skipped entries, and surfcaeGrid is
 * 0 when there is no terrain. A 0 return means no result dataset.
 */
class ProfileAnalystNative {

	/**
	 * 用于生成剖面分析结果。
	 * 
	 * @param orginPointX
	 *            剖面分析起点X坐标值。
	 * @param orginPointY
	 *            剖面分析起点Y坐标值。
	 * @param endPointX
	 *            剖面分析终点X坐标值。
	 * @param endPointY
	 *            剖面线分析终点Y坐标值。
	 * @param dataset
	 *            数据集数组句柄。
	 * @param surfcaeGrid
	 *            地形栅格数据集句柄。
	 * @param targetDatasource
	 *            数据源句柄。
	 * @param targetDatasetName
	 *            剖面分析结果输出数据集名称。
	 * 
	 * @param indexofAltitudeMode
	 *            高度值模式的值。
	 * 
	 * 
	 * @return 返回剖面分析结果
	 * 
	 */
	public static native long jni_CalculatePlumbProfile(double orginPointX,
			double orginPointY, double endPointX, double endPointY,
			long[] dataset, long surfcaeGrid, long targetDatasource,
			String targetDatasetName, int indexofAltitudeMode);

}
