/*
 * Two enum-style units, each built with the same number for value and ugcValue. ScreenLayer3D
 * reads and writes them as per-axis units.
 */
package com.torrerio.realspace;

/**
 *  表示屏幕图标的计量单位;
 */
public class ScreenCoordinateUnit extends com.torrerio.data.Enum{

	private ScreenCoordinateUnit(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final ScreenCoordinateUnit RATIO = new ScreenCoordinateUnit(0,0);
	public static final ScreenCoordinateUnit PIXEL = new ScreenCoordinateUnit(1,1);
	
}
