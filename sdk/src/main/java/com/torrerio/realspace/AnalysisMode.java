/*
 * Enum-style type whose only constant, CONTOUR_MAP, passes 0 as both value and ugcValue.
 */
package com.torrerio.realspace;

/**
 * 分层设色分析的模式。
 */
public class AnalysisMode extends com.torrerio.data.Enum {
	private AnalysisMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 等值线图
	 */
	public static final AnalysisMode CONTOUR_MAP = new AnalysisMode(0, 0);
}
