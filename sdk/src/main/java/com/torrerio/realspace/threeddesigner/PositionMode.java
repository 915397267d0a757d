/*
 * Relative-position values are not fixed constants but are built on demand from a number.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 两个三维几何对象的相对位置关系。
 */
public class PositionMode extends com.torrerio.data.Enum {
	PositionMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 由值得到相对位置关系。
	 */
	static PositionMode fromValue(int value) {
		// Each call makes a new instance with the number as both arguments.
		return new PositionMode(value, value);
	}
}
