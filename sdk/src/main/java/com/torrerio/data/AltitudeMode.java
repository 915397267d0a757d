/*
 * Enum-style altitude modes; ABSOLUTE is the only constant, with 0 for both numbers.
 */
package com.torrerio.data;

/**
 * 高度模式：对象的高度如何解释。
 */
public class AltitudeMode extends com.torrerio.data.Enum {
	private AltitudeMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 绝对高度模式：高度是相对于海平面的高度。
	 */
	public static final AltitudeMode ABSOLUTE = new AltitudeMode(0, 0);
}
