/*
 * Defines two fixed quality levels, FAST and BEST, whose public and native values are 0 and 1.
 */
package com.torrerio.realspace.threeddesigner;

public class MosaicQuality extends com.torrerio.data.Enum
{
    private MosaicQuality(int nValue, int ugcValue)
    {
        super(nValue,ugcValue);
    }

    /**
     * 快速质量

     */
    public final static MosaicQuality FAST = new MosaicQuality(0, 0);

    /**
     * 最佳质量

     */
    public final static MosaicQuality BEST = new MosaicQuality(1, 1);

};
