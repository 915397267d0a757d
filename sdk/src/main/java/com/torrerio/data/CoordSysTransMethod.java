/*
 * Enum-style coordinate transformation methods; the only constant passes 9605 for both numbers,
 * and CoordSysTranslator sends that engine value to native code.
 */
package com.torrerio.data;

/**
 * 投影转换的方法。
 */
public class CoordSysTransMethod extends Enum {
	private CoordSysTransMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 简化的莫洛金斯基（Molodensky）转换法。
	 */
	public static final CoordSysTransMethod MTH_MOLODENSKY_ABRIDGED = new CoordSysTransMethod(9605, 9605);
}
