/*
 * Fixed set of three analysis quality levels, low, medium and high; each carries the same public
 * and native value, 0, 1 or 2.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 *<p>
 * 分析质量。
 */
public class AnalysisQuality extends com.torrerio.data.Enum {
	private AnalysisQuality(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 低分析质量
	 */
	public final static AnalysisQuality LOW = new AnalysisQuality(0, 0);

	/**
	 * 中分析质量
	 */
	public final static AnalysisQuality MEDIUM = new AnalysisQuality(1, 1);

	/**
	 * 高分析质量
	 */
	public final static AnalysisQuality HIGH = new AnalysisQuality(2, 2);
}
