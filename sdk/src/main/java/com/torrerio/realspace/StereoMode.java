/*
 * Stereo display modes as four constants. The Java value and the ugcValue are equal for each, from
 * 0 to 3.
 */
package com.torrerio.realspace;

/**
 * 立体显示模式。
 */
public class StereoMode extends com.torrerio.data.Enum {
	private StereoMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 红绿（互补色）立体。
	 */
	public static final StereoMode ANAGLYPHIC = new StereoMode(0, 0);

	/**
	 * 四缓存（主动）立体，需硬件支持。
	 */
	public static final StereoMode QUAD_BUFFER = new StereoMode(1, 1);

	/**
	 * 左右分屏立体。
	 */
	public static final StereoMode HORIZONTAL_SPLIT = new StereoMode(2, 2);

	/**
	 * 上下分屏立体。
	 */
	public static final StereoMode VERTICAL_SPLIT = new StereoMode(3, 3);
}
