/*
 * Constants for the sixteen CSG primitive kinds, numbered 1 to 16, each passing the same number as
 * value and engine value. The private constructor fixes the set.
 */
package com.torrerio.data;

/**
 * 构造实体几何（CSG）图元的类型。
 */
public class CSGEntityType extends Enum {
	/**
	 * Both numbers go straight to the Enum base; every constant below passes one number twice.
	 */
	private CSGEntityType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 立方体
	 */
	public static final CSGEntityType BOX = new CSGEntityType(1, 1);

	/**
	 * 球体
	 */
	public static final CSGEntityType SPHERE = new CSGEntityType(2, 2);

	/**
	 * 圆柱
	 */
	public static final CSGEntityType CYLINDER = new CSGEntityType(3, 3);

	/**
	 * 圆锥
	 */
	public static final CSGEntityType CONE = new CSGEntityType(4, 4);

	/**
	 * 棱锥
	 */
	public static final CSGEntityType PYRAMID = new CSGEntityType(5, 5);

	/**
	 * 椭球体
	 */
	public static final CSGEntityType ELLIPSOID = new CSGEntityType(6, 6);

	/**
	 * 三维桌（棱台）
	 */
	public static final CSGEntityType TABLE3D = new CSGEntityType(7, 7);

	/**
	 * 椭圆环
	 */
	public static final CSGEntityType ELLIPTICRING = new CSGEntityType(8, 8);

	/**
	 * 矩形环
	 */
	public static final CSGEntityType RECTANGULARRING = new CSGEntityType(9, 9);

	/**
	 * 斜圆柱
	 */
	public static final CSGEntityType SLOPEDCYLINDER = new CSGEntityType(10, 10);

	/**
	 * 弯曲圆柱
	 */
	public static final CSGEntityType BENDINGCYLINDER = new CSGEntityType(11, 11);

	/**
	 * 楔体
	 */
	public static final CSGEntityType WEDGE = new CSGEntityType(12, 12);

	/**
	 * 拉伸体
	 */
	public static final CSGEntityType EXTURDEDBODY = new CSGEntityType(13, 13);

	/**
	 * 放样体
	 */
	public static final CSGEntityType LOFTEDBODY = new CSGEntityType(14, 14);

	/**
	 * 旋转体
	 */
	public static final CSGEntityType REVOL = new CSGEntityType(15, 15);

	/**
	 * 截面放样体
	 */
	public static final CSGEntityType SECTIONLOFTEDBODY = new CSGEntityType(16, 16);
}
