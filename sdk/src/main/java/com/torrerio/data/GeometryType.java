package com.torrerio.data;

/**
 * 几何对象类型。
 */
public class GeometryType extends com.torrerio.data.Enum {
	private GeometryType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 二维线几何对象。
	 */
	public static final GeometryType GEOLINE = new GeometryType(3, 3);

	/**
	 * 三维线几何对象。
	 */
	public static final GeometryType GEOLINE3D = new GeometryType(103, 103);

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
}
