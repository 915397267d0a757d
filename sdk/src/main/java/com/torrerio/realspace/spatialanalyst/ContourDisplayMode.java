/*
 * Display choices for contour analysis: faces only, lines only, or both, with public and native
 * values 1, 2 and 3; there is no value 0.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 *<p>
 * 等值线等值面分析的显示类型
 */
public class ContourDisplayMode extends com.torrerio.data.Enum {
	private ContourDisplayMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 显示等值面
	 */
	public static final ContourDisplayMode FACE = new ContourDisplayMode(1, 1);

	/**
	 * 显示等高线
	 */
	public static final ContourDisplayMode LINE = new ContourDisplayMode(2, 2);

	/**
	 * 等高面线都显示
	 */
	public static final ContourDisplayMode FACE_AND_LINE = new ContourDisplayMode(3, 3);
}
