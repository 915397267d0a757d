/*
 * Defines viewshed dome kinds as constants whose public and engine values are equal: 0 for the
 * visible dome and 1 for the hidden dome.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * 视域穹类型。
 */
public class DomeType extends com.torrerio.data.Enum {
	private DomeType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 可视穹：以视点为球心、分析距离为半径的球体中从视点能看到的部分。
	 */
	public static final DomeType VISIBLEDOME = new DomeType(0, 0);

	/**
	 * 不可视穹：该球体中从视点看不到的部分。
	 */
	public static final DomeType HIDDENDOME = new DomeType(1, 1);
}
