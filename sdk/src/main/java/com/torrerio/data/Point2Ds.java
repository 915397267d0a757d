/*
 * Keeps an ordered list of 2D points and copies each point on the way in and on the way out.
 * Callers therefore never share a stored point with the list.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 二维点集合。集合保存点的副本。
 */
public class Point2Ds {
	private final ArrayList<Point2D> points = new ArrayList<Point2D>();

	public Point2Ds() {
	}

	public Point2Ds(Point2D[] points) {
		for (Point2D point : points) {
			add(point);
		}
	}

	public int getCount() {
		return points.size();
	}

	/**
	 * Returns a new point, so changing it leaves the stored point unchanged. An index outside 0 to
	 * count-1 throws IndexOutOfBoundsException.
	 */
	public Point2D getItem(int index) {
		Point2D point = points.get(index);
		return new Point2D(point.getX(), point.getY());
	}

	/**
	 * Returns the new point's index, which equals the count before the add. A null point throws
	 * NullPointerException.
	 */
	public int add(Point2D point) {
		points.add(new Point2D(point.getX(), point.getY()));
		return points.size() - 1;
	}

	public Point2D[] toArray() {
		Point2D[] result = new Point2D[points.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = getItem(i);
		}
		return result;
	}
}
