/*
 * Defines a closed set of sunlight analysis modes, sunlight duration and shadow duration, each
 * carrying two integer codes passed to the shared Enum base.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * 
 * 日照分析模式<br>
 */
public class SunlightAnalysisMode extends com.torrerio.data.Enum {
	/**
	 * The private constructor means the two static constants declared here are the only instances.
	 */
	private SunlightAnalysisMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 
	 * 日照时长分析模式<br>
	 */
	public final static SunlightAnalysisMode SunlightDuration = new SunlightAnalysisMode(0, 0);
	/**
	 * 
	 * 阴影时长分析模式<br>
	 */
	public static final SunlightAnalysisMode ShadowDuration = new SunlightAnalysisMode(1, 1);
}
