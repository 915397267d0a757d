/*
 * Mutable 2D point with private x and y fields and plain accessors. The no-argument constructor
 * leaves both coordinates at 0.0.
 */
package com.torrerio.data;

/**
 * 二维点，由 x、y 坐标组成。
 */
public class Point2D {
	private double x;
	private double y;

	public Point2D() {
	}

	public Point2D(double x, double y) {
		this.x = x;
		this.y = y;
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
}
