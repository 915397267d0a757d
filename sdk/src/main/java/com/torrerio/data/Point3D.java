/*
 * Mutable 3D point with public fields and matching accessors. A point whose three coordinates all
 * equal -Double.MAX_VALUE counts as empty.
 */
package com.torrerio.data;

/**
 * 三维点，由 x、y、z 坐标组成。
 */
public class Point3D {
	// 空点的坐标值
	private static final double EMPTY_VALUE = -Double.MAX_VALUE;

	/**
	 * The fields are public and are read directly by the copy constructor, so writing them
	 * bypasses the setters.
	 */
	public double x;
	public double y;
	public double z;

	/**
	 * 返回一个空点，其三个坐标都为 -Double.MAX_VALUE。
	 */
	public static Point3D getEMPTY() {
		// Builds a new point on every call, so callers may change the result freely.
		return new Point3D(EMPTY_VALUE, EMPTY_VALUE, EMPTY_VALUE);
	}

	/**
	 * Leaves all coordinates at 0.0, which is not the empty point.
	 */
	public Point3D() {
	}

	public Point3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Point3D(Point3D point) {
		// A null point throws NullPointerException when its fields are read.
		this(point.x, point.y, point.z);
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	/**
	 * 判断是否为空点，即三个坐标都为 -Double.MAX_VALUE。
	 */
	public boolean isEmpty() {
		// All three coordinates must match exactly; a point at (EMPTY_VALUE, EMPTY_VALUE, 0) is
		// not empty.
		return x == EMPTY_VALUE && y == EMPTY_VALUE && z == EMPTY_VALUE;
	}
}
