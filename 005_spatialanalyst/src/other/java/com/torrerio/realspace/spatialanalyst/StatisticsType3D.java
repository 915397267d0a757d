/*
 * Fixes six statistic choices (maximum, minimum, sum, mean, first, last) as constants numbered 1
 * to 6, each passing the same number as both value and ugc value; the private constructor prevents
 * any other instance from being made.
 */
package com.torrerio.realspace.spatialanalyst;

public class StatisticsType3D extends com.torrerio.data.Enum{
	 /**
     * 选取统计范围内的最大值。
     */
    public static final StatisticsType3D MAX   = new StatisticsType3D(1, 1);
    /**
     * 选取统计范围内的最小值。
     */
    public static final StatisticsType3D MIN   = new StatisticsType3D(2, 2);
    /**
     * 选取统计范围内数值的总和。
     */
    public static final StatisticsType3D SUM   = new StatisticsType3D(3, 3);
    /**
     * 选取统计范围内的平均值。
     */
    public static final StatisticsType3D MEAN  = new StatisticsType3D(4, 4);
    /**
     * 选取统计范围内的第一个值。
     */
    public static final StatisticsType3D FIRST = new StatisticsType3D(5, 5);
    /**
     * 选取统计范围内的最后一个值。
     */
    public static final StatisticsType3D LAST  = new StatisticsType3D(6, 6);

    private StatisticsType3D(int _value, int _ugcValue) {
        super(_value, _ugcValue);
    }
}
