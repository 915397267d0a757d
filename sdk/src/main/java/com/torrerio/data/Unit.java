/*
 * Enum-style type; DEGREE passes 1 as both value and ugcValue.
 */
package com.torrerio.data;

/**
 * 长度与角度单位。
 */
public class Unit extends Enum {
	private Unit(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 度，经纬度坐标的单位。
	 */
	public static final Unit DEGREE = new Unit(1, 1);
}
