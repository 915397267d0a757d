/*
 * Fill-mode constants for 3D objects, each with equal Java and engine values; the base class is
 * this package's Enum, named in full.
 */
package com.torrerio.data;

/**
 * 三维对象的填充模式。
 */
public class FillMode3D extends com.torrerio.data.Enum {
	private FillMode3D(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 只填充面。
	 */
	public static final FillMode3D FILL = new FillMode3D(1, 1);

	/**
	 * 只绘制边线。
	 */
	public static final FillMode3D LINE = new FillMode3D(2, 2);
}
