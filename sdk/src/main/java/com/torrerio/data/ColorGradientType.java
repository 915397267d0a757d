/*
 * Enum-style color gradient kinds; YELLOWRED is the only constant, with 0 for both numbers.
 */
package com.torrerio.data;

/**
 * 颜色渐变类型。
 */
public class ColorGradientType extends com.torrerio.data.Enum {
	private ColorGradientType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 黄红渐变色。
	 */
	public static final ColorGradientType YELLOWRED = new ColorGradientType(0, 0);
}
