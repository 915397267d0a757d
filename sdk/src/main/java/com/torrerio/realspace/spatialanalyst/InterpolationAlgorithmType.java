/*
 * Fixed set of interpolation algorithm constants. Each pairs a Java integer value with a UGC
 * value, and the two are equal here: IDW uses 0 and KRIGING uses 2.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * 表示插值算法的类型。枚举插值算法的类型，分为IDW插值和克里金插值。
 */
public class InterpolationAlgorithmType extends com.torrerio.data.Enum
{
    private InterpolationAlgorithmType(int intValue, int uGCValue)
    {
        super(intValue, uGCValue);
    }

    /**
     * 表示采用距离幂的倒数算法，即反距离权重插值算法。
     */
    public final static InterpolationAlgorithmType IDW = new InterpolationAlgorithmType(0, 0);

    /**
     * 表示克里金插值算法。
     */
    public final static InterpolationAlgorithmType KRIGING = new InterpolationAlgorithmType(2, 2);
}
