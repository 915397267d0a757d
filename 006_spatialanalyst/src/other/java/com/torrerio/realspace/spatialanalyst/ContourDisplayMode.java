/*
 * Defines the three contour display modes (faces only, lines only, or both), numbered 1 to 3 for
 * both Enum values.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * 等值面的显示模式。
 */
public class ContourDisplayMode extends com.torrerio.data.Enum
{
	/**
	 * 显示等值面。
	 */
	public static final ContourDisplayMode FACE = new ContourDisplayMode(1, 1);
	/**
	 * 显示等值线。
	 */
	public static final ContourDisplayMode LINE = new ContourDisplayMode(2, 2);
	/**
	 * 同时显示等值面和等值线。
	 * */
	public static final ContourDisplayMode FACE_AND_LINE = new ContourDisplayMode(3, 3);

	/**
	 * Private, so only these three constants exist.
	 */
	private ContourDisplayMode(int _value, int _usgValue)
	{
		super(_value, _usgValue);
	}

}
