package com.torrerio.data;

import java.util.ArrayList;

/**
 * 二维点集合。
 */
public class Point2Ds {
	private final ArrayList<Point2D> points = new ArrayList<Point2D>();

	public Point2Ds(Point2D[] points) {
		for (Point2D point : points) {
			this.points.add(point);
		}
	}

	public int getCount() {
		return points.size();
	}

	public Point2D getItem(int index) {
		return points.get(index);
	}
}
