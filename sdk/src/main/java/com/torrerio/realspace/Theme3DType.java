/*
 * Defines the kinds of 3D thematic map as fixed constants, each with equal public and engine
 * values; the values used are 1, 2, 3, 7 and 8, so they are not consecutive.
 */
package com.torrerio.realspace;

/**
 * 3D 专题图类型。
 */
public class Theme3DType extends com.torrerio.data.Enum {
	/**
	 * Private, so the constants below are the only instances.
	 */
	private Theme3DType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 单值专题图。
	 */
	public static final Theme3DType UNIQUE3D = new Theme3DType(1, 1);
	/**
	 * 范围专题图。
	 */
	public static final Theme3DType RANGE3D = new Theme3DType(2, 2);
	/**
	 * 统计专题图。
	 */
	public static final Theme3DType GRAPH3D = new Theme3DType(3, 3);
	/**
	 * 标签专题图。
	 */
	public static final Theme3DType LABEL3D = new Theme3DType(7, 7);
	/**
	 * 自定义专题图。
	 */
	public static final Theme3DType CUSTOM = new Theme3DType(8, 8);
}
