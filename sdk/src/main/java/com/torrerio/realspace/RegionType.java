/*
 * Enum-style constants for the region fill pattern, each built with the same number twice; the
 * numbers 0 to 4 are the codes RegionEffect maps back from jni_GetRegionType.
 */
package com.torrerio.realspace;

public class RegionType extends com.torrerio.data.Enum {

	protected RegionType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 无效果
	 */
	public static final RegionType NONE = new RegionType(0, 0);

	/**
	 * 条纹状的效果
	 */
	public static final RegionType STRIP = new RegionType(1, 1);

	/**
	 * 点状的效果
	 */
	public static final RegionType DOT = new RegionType(2, 2);

	/**
	 * 棋盘的效果
	 */
	public static final RegionType CHECKBOARD = new RegionType(3, 3);

	/**
	 * 网格效果
	 */
	public static final RegionType GRID = new RegionType(4, 4);

}
