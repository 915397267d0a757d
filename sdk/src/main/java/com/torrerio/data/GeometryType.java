/*
 * Enumeration of geometry kinds. Each constant is built with a value and an engine value, and
 * Geometry compares the engine value against native type codes. In every constant the two numbers
 * are equal.
 */
package com.torrerio.data;

/**
 * 几何对象类型。
 */
public class GeometryType extends com.torrerio.data.Enum {
	/**
	 * The private constructor limits the instances to the constants declared here.
	 */
	private GeometryType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 二维线几何对象。
	 */
	public static final GeometryType GEOLINE = new GeometryType(3, 3);

	/**
	 * 二维面几何对象。
	 */
	public static final GeometryType GEOREGION = new GeometryType(5, 5);

	/**
	 * 三维点几何对象。
	 */
	public static final GeometryType GEOPOINT3D = new GeometryType(101, 101);

	/**
	 * 三维线几何对象。
	 */
	public static final GeometryType GEOLINE3D = new GeometryType(103, 103);

	/**
	 * 三维面几何对象。
	 */
	public static final GeometryType GEOREGION3D = new GeometryType(105, 105);

	/**
	 * 地标几何对象。
	 */
	public static final GeometryType GEOPLACEMARK = new GeometryType(108, 108);

	/**
	 * 模型几何对象。
	 */
	public static final GeometryType GEOMODEL = new GeometryType(1201, 1201);

	/**
	 * 长方体几何对象。
	 */
	public static final GeometryType GEOBOX = new GeometryType(1205, 1205);

	/**
	 * 三维模型几何对象（由三角网格组成的体）。
	 */
	public static final GeometryType GEOMODEL3D = new GeometryType(1218, 1218);

	/**
	 * 不规则四面体网格（TIM）几何对象。
	 */
	public static final GeometryType GEOTIM = new GeometryType(1219, 1219);
}
