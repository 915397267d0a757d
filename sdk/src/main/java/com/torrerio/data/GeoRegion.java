/*
 * Wraps a native two-dimensional region. The constructors either create a new native handle or
 * adopt one from the engine. addPart copies each ring's points into parallel x and y arrays, then
 * appends the ring with one native call.
 */
package com.torrerio.data;

/**
 * 二维面几何对象。
 */
public class GeoRegion extends Geometry {
	/**
	 * 构造一个空的二维面。
	 */
	public GeoRegion() {
		setHandle(GeoRegionNative.jni_New(), true);
	}

	/**
	 * 由一组点构造只有一个子对象的二维面。
	 */
	public GeoRegion(Point2Ds points) {
		if (points == null) {
			throw new NullPointerException(InternalResource.loadString("points", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		setHandle(GeoRegionNative.jni_New(), true);
		addPart(points);
	}

	// 包装引擎中的二维面
	GeoRegion(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	public GeometryType getType() {
		return GeometryType.GEOREGION;
	}

	/**
	 * 添加一个子对象（环）。
	 */
	public void addPart(Point2Ds points) {
		if (points == null) {
			throw new NullPointerException(InternalResource.loadString("points", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// Points are copied by index, so element i of xs and ys always describe the same vertex.
		// An empty collection gives two zero-length arrays.
		int count = points.getCount();
		double[] xs = new double[count];
		double[] ys = new double[count];
		for (int i = 0; i < count; i++) {
			Point2D point = points.getItem(i);
			xs[i] = point.getX();
			ys[i] = point.getY();
		}
		GeoRegionNative.jni_AddPart(getHandle(), xs, ys);
	}
}
