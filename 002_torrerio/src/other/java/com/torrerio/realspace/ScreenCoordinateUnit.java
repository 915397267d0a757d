/*
 * Defines the two fixed constants, ratio and pixel, that say how a screen coordinate is measured;
 * the private constructor keeps the set closed.
 */
package com.torrerio.realspace;

import com.torrerio.data.Enum;

public class ScreenCoordinateUnit extends Enum {

	private ScreenCoordinateUnit(int value,int ugcValue) {
		super(value,ugcValue);
	}

	/**
	 * 表示相对电子地图显示区域宽度上的比例的坐标
	 */
    public static final ScreenCoordinateUnit RATIO = new ScreenCoordinateUnit(0, 0);

	/**
	 * 表示电子地图内以像素为单位的坐标
	 */
    public static final ScreenCoordinateUnit PIXEL = new ScreenCoordinateUnit(1, 1);
}
