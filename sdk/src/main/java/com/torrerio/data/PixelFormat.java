/*
 * Defines the pixel formats as fixed instances of the Enum base. Each instance passes its bit
 * count as both value and ugcValue, so BIT16 is built as (16, 16).
 */
package com.torrerio.data;

/**
 * 栅格与体数据的像素格式。
 */
public class PixelFormat extends Enum {
	/**
	 * The constructor is private, so the four constants below are the only instances.
	 */
	private PixelFormat(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 每个像素 8 位。
	 */
	public static final PixelFormat BIT8 = new PixelFormat(8, 8);

	/**
	 * 每个像素 16 位。
	 */
	public static final PixelFormat BIT16 = new PixelFormat(16, 16);

	/**
	 * 每个像素 32 位。
	 */
	public static final PixelFormat BIT32 = new PixelFormat(32, 32);

	/**
	 * 每个像素 64 位（双精度浮点数）。
	 */
	public static final PixelFormat BIT64 = new PixelFormat(64, 64);
}
