package com.torrerio.ui;

import com.torrerio.data.Geometry3D;

import java.util.EventObject;

/**
 * Raised once when tracking ends, with the final length, area and height. Every value is fixed at
 * construction.
 */
public class Tracked3DEvent extends EventObject {

	private double area;
	private double length;
	private double height;

	private Geometry3D geometry;

	/**
	 * 创建一个 双击轨迹结束事件对象。
	 * 
	 * @param source
	 *            测量事件源
	 * @param geometry
	 *            产生的操作对象
	 * @param length
	 *            表面长度
	 * @param area
	 *            面积
	 * @param height
	 *            高度
	 */
	public Tracked3DEvent(Object source, Geometry3D geometry, double length,
			double area, double height) {

		super(source);
		this.length = length;
		this.area = area;
		this.height = height;
		this.geometry = geometry;

	}

	/**
	 * 三维测量提供的当前点的高度
	 * 
	 * @return 双精度浮点型的实例
	 */
	public double getHeight() {
		return height;
	}

	/**
	 * 三维测量提供的当前的长度
	 * 
	 * @return 双精度浮点型的实例
	 */
	public double getLength() {
		return length;
	}

	/**
	 * 三维测量提供的当前点的面积
	 * 
	 * @return 双精度浮点型的实例
	 */
	public double getArea() {
		return area;
	}

	/**
	 * 返回三维测量提供的当前几何对象
	 *
	 * @return 当前几何对象
	 */

	public Geometry3D getGeometry() {
		return geometry;
	}



	/* (non-Javadoc)
	 * @see java.util.EventObject#toString()
	 */
	public String toString() {
		// The text form leaves out the geometry.
		StringBuffer result = new StringBuffer();
		result.append("{");
		result.append("Length=");
		result.append(this.getLength());
		result.append("{");
		result.append("Height=");
		result.append(this.getHeight());
		result.append(",");
		result.append("Area=");
		result.append(this.getArea());

		result.append("}");
		return result.toString();
	}
}
