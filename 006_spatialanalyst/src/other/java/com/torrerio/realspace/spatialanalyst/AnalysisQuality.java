/*
 * Defines three quality levels, each built in the static block with the same number passed as both
 * the value and the ugcValue of the Enum base.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * <p>Title: AnalysisQuality Enum</p>
 *
 * <p>Description: 该类定义分析结果质量。</p>
 *
 */
public class AnalysisQuality extends com.torrerio.data.Enum
{
	/**
	 * 结果质量――低。
	 */
	public static final AnalysisQuality LOW;
	
	/**
	 * 结果质量――中。
	 */
	 public static final AnalysisQuality MEDIUM;
	
	/**
	 * 结果质量――高。
	 */
	public final static AnalysisQuality HIGH;
	static
	{
    	LOW = new AnalysisQuality(0, 0);
    	MEDIUM = new AnalysisQuality(1, 1);
    	HIGH = new AnalysisQuality(2, 2);
	}
	
	public AnalysisQuality(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
}
