/*
 * Pure-Java geometry helpers on three-dimensional points. Both public methods validate their
 * arguments, compute the parameter t of the point's projection onto the line through the two
 * points, and build the point at t. The segment distance first clamps t to the range 0 to 1.
 */
package com.torrerio.data;

/**
 * 几何运算工具类。
 */
public class Geometrist {
	private Geometrist() {
	}

	/**
	 * 返回点 point 到经过 startPoint、endPoint 的直线的垂足；两点重合时返回 startPoint。
	 */
	public static Point3D computePerpendicularPosition(Point3D point, Point3D startPoint, Point3D endPoint) {
		checkPoints(point, startPoint, endPoint);
		double t = projection(point, startPoint, endPoint);
		return pointAt(startPoint, endPoint, t);
	}

	/**
	 * 返回点 point 到线段 startPoint-endPoint 的距离。
	 */
	public static double distanceToLineSegment(Point3D point, Point3D startPoint, Point3D endPoint) {
		checkPoints(point, startPoint, endPoint);
		// Clamping keeps the nearest point on the segment. For start (0,0,0), end (2,0,0) and
		// point (3,1,0), t = 6/4 = 1.5 is clamped to 1, so the nearest point is (2,0,0) and the
		// distance is √2.
		double t = Math.max(0.0, Math.min(1.0, projection(point, startPoint, endPoint)));
		Point3D nearest = pointAt(startPoint, endPoint, t);
		double dx = point.getX() - nearest.getX();
		double dy = point.getY() - nearest.getY();
		double dz = point.getZ() - nearest.getZ();
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	// 点在直线上的投影的参数 t（起点为 0，终点为 1）；两点重合时为 0
	private static double projection(Point3D point, Point3D startPoint, Point3D endPoint) {
		double dx = endPoint.getX() - startPoint.getX();
		double dy = endPoint.getY() - startPoint.getY();
		double dz = endPoint.getZ() - startPoint.getZ();
		double lengthSquared = dx * dx + dy * dy + dz * dz;
		if (lengthSquared == 0.0) {
			return 0.0;
		}
		// The dot product of the offset with the direction, divided by the squared length. For
		// start (0,0,0), end (2,0,0) and point (1,1,0) this is 2/4 = 0.5, so the foot is (1,0,0).
		return ((point.getX() - startPoint.getX()) * dx + (point.getY() - startPoint.getY()) * dy
				+ (point.getZ() - startPoint.getZ()) * dz) / lengthSquared;
	}

	private static Point3D pointAt(Point3D startPoint, Point3D endPoint, double t) {
		return new Point3D(startPoint.getX() + t * (endPoint.getX() - startPoint.getX()),
				startPoint.getY() + t * (endPoint.getY() - startPoint.getY()),
				startPoint.getZ() + t * (endPoint.getZ() - startPoint.getZ()));
	}

	private static void checkPoints(Point3D point, Point3D startPoint, Point3D endPoint) {
		if (point == null || startPoint == null || endPoint == null) {
			throw new NullPointerException(InternalResource.loadString(
					point == null ? "point" : startPoint == null ? "startPoint" : "endPoint",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
	}
}
