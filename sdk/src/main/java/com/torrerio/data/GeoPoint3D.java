/*
 * Wraps a native 3D point geometry that is either created and owned here or wrapped from an engine
 * handle. Its position is sent to the engine as an x, y, z array.
 */
package com.torrerio.data;

/**
 * 三维点几何对象。
 */
public class GeoPoint3D extends Geometry3D {
	/**
	 * 构造一个位于原点的三维点几何对象。
	 */
	public GeoPoint3D() {
		setHandle(GeoPoint3DNative.jni_New(), true);
	}

	/**
	 * 构造位于指定位置的三维点几何对象。
	 */
	public GeoPoint3D(Point3D point) {
		// Chains to the no-argument constructor so the native point exists before setPosition
		// checks the handle.
		this();
		setPosition(point);
	}

	// 包装引擎中的三维点
	GeoPoint3D(long handle, boolean isDisposable) {
		// The caller decides ownership; false leaves the native point to whoever created it.
		setHandle(handle, isDisposable);
	}

	public GeometryType getType() {
		return GeometryType.GEOPOINT3D;
	}

	/**
	 * 设置点的位置。
	 */
	public void setPosition(Point3D point) {
		if (point == null) {
			throw new NullPointerException(InternalResource.loadString("point", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		GeoPoint3DNative.jni_SetPosition(getHandle(), new double[] { point.getX(), point.getY(), point.getZ() });
	}
}
