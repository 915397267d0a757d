/*
 * Base for CSG primitives backed by native objects. Subclasses set m_entityType, and the two
 * helpers move point sets to and from flat x, y, z arrays for native calls.
 */
package com.torrerio.data;

/**
 * 构造实体几何（CSG）图元的基类，如立方体、圆锥、拉伸体等。
 */
public abstract class CSGEntity extends InternalHandleDisposable {
	/**
	 * 图元的类型，由子类在构造时设置。
	 */
	protected CSGEntityType m_entityType;

	protected CSGEntity() {
	}

	// 把三维点集合转为按 x、y、z 依次排列的坐标数组
	protected double[] convertToDoubleArray(Point3Ds value) {
		Point3D[] points = value.toArray();
		double[] result = new double[3 * points.length];
		for (int i = 0; i < points.length; i++) {
			result[3 * i] = points[i].getX();
			result[3 * i + 1] = points[i].getY();
			result[3 * i + 2] = points[i].getZ();
		}
		return result;
	}

	// 把按 x、y、z 依次排列的坐标数组转为三维点集合
	protected Point3Ds convertToPoint3Ds(double[] values) {
		Point3Ds points = new Point3Ds();
		// Values beyond the last full triple are ignored; for example, seven values give two
		// points and drop the seventh.
		for (int i = 0; i < values.length / 3; i++) {
			points.add(new Point3D(values[3 * i], values[3 * i + 1], values[3 * i + 2]));
		}
		return points;
	}
}
