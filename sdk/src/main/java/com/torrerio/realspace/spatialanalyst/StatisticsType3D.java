/*
 * Enumerates the statistic to compute: maximum, minimum, sum, mean, or the first or last point's
 * value. Numbering starts at 1, and each constant uses the same number for Java and native code.
 */
package com.torrerio.realspace.spatialanalyst;

public class StatisticsType3D extends com.torrerio.data.Enum  {
	/**
	 * The private constructor makes the six constants the only instances.
	 */
	private StatisticsType3D(int value, int ugcValue) {
		super(value, ugcValue);
	}
	/**
	*	统计最大值。
	*/
	public static final StatisticsType3D MAX = new StatisticsType3D  (1,1);
	/**
	*	统计最小值。
	*/
	public static final StatisticsType3D MIN = new StatisticsType3D  (2,2);
	/**
	*	统计求和值。
	*/
	public static final StatisticsType3D SUM = new StatisticsType3D  (3,3);
	/**
	*	统计均值。
	*/
	public static final StatisticsType3D MEAN = new StatisticsType3D  (4,4);
	/**
	*	统计第一个点的值。
	*/
	public static final StatisticsType3D FIRST = new StatisticsType3D  (5,5);
	/**
	*	统计最后一个点的值。
	*/
	public static final StatisticsType3D LAST = new StatisticsType3D  (6,6);
}
