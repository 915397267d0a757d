/*
 * Wraps a native 3D line made of parts, each part a sequence of points. Points cross the native
 * boundary as three parallel coordinate arrays. addPart splits a Point3Ds into x, y and z arrays,
 * and getPart reads three arrays back and zips them into a new Point3Ds.
 */
package com.torrerio.data;

/**
 * 三维线几何对象。
 */
public class GeoLine3D extends Geometry3D {
	/**
	 * 构造一个空的三维线。
	 */
	public GeoLine3D() {
		setHandle(GeoLine3DNative.jni_New(), true);
	}

	// 包装引擎中的三维线
	GeoLine3D(long handle, boolean isDisposable) {
		// The caller decides ownership; false leaves the native line to whoever created it.
		setHandle(handle, isDisposable);
	}

	/**
	 * 由一组点构造只有一个子对象的三维线。
	 */
	public GeoLine3D(Point3Ds points) {
		if (points == null) {
			throw new NullPointerException(InternalResource.loadString("points", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		// The native line is created first so that addPart has a handle to append to.
		setHandle(GeoLine3DNative.jni_New(), true);
		addPart(points);
	}

	public GeometryType getType() {
		return GeometryType.GEOLINE3D;
	}

	/**
	 * 添加一个子对象，返回其序号。
	 */
	public int addPart(Point3Ds points) {
		if (points == null) {
			throw new NullPointerException(InternalResource.loadString("points", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// Empty input still sends three empty arrays, which adds a part with no points.
		int count = points.getCount();
		double[] xs = new double[count];
		double[] ys = new double[count];
		double[] zs = new double[count];
		for (int i = 0; i < count; i++) {
			Point3D point = points.getItem(i);
			xs[i] = point.getX();
			ys[i] = point.getY();
			zs[i] = point.getZ();
		}
		GeoLine3DNative.jni_AddPart(getHandle(), xs, ys, zs);
		// The new part's index comes from the count afterwards: a line that had 2 parts now
		// reports 3, so addPart returns 2.
		return getPartCount() - 1;
	}

	/**
	 * 返回子对象的个数。
	 */
	public int getPartCount() {
		return GeoLine3DNative.jni_GetPartCount(getHandle());
	}

	/**
	 * 返回三维线的长度。
	 */
	public double getLength() {
		return GeoLine3DNative.jni_GetLength(getHandle());
	}

	/**
	 * 返回指定序号的子对象的点。
	 */
	public Point3Ds getPart(int index) {
		makeSureNativeObjectLive(this);
		double[] xs = GeoLine3DNative.jni_GetPartX(getHandle(), index);
		double[] ys = GeoLine3DNative.jni_GetPartY(getHandle(), index);
		double[] zs = GeoLine3DNative.jni_GetPartZ(getHandle(), index);
		Point3Ds points = new Point3Ds();
		// The loop stops at the shortest array, so arrays of different lengths lose their trailing
		// coordinates instead of throwing.
		for (int i = 0; i < xs.length && i < ys.length && i < zs.length; i++) {
			points.add(new Point3D(xs[i], ys[i], zs[i]));
		}
		return points;
	}

	/**
	 * 设置三维线的风格；引擎保存风格的副本。
	 */
	public void setStyle3D(GeoStyle3D style) {
		GeoLine3DNative.jni_SetStyle3D(getHandle(), getHandle(style));
	}
}
