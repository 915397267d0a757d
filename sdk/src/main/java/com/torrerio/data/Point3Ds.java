/*
 * Ordered list of 3D points that copies each point when it is added and again when it is read.
 * clone and toArray therefore hand out points that the list does not share.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 三维点集合。集合保存点的副本。
 */
public class Point3Ds {
	private final ArrayList<Point3D> points = new ArrayList<Point3D>();

	public Point3Ds() {
	}

	public Point3Ds(Point3D[] points) {
		addRange(points);
	}

	public int getCount() {
		return points.size();
	}

	public Point3D getItem(int index) {
		return new Point3D(points.get(index));
	}

	public int add(Point3D point) {
		points.add(new Point3D(point));
		return points.size() - 1;
	}

	/**
	 * Returns the total count after adding, not the number added: adding 2 points to a list of 3
	 * returns 5.
	 */
	public int addRange(Point3D[] points) {
		for (Point3D point : points) {
			add(point);
		}
		return this.points.size();
	}

	public void clear() {
		points.clear();
	}

	public Point3D[] toArray() {
		Point3D[] result = new Point3D[points.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = getItem(i);
		}
		return result;
	}

	@Override
	public Point3Ds clone() {
		// The points are copied twice, once by toArray and again by the constructor, so the clone
		// shares no point with this list.
		return new Point3Ds(toArray());
	}
}
