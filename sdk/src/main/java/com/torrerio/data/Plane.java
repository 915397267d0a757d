/*
 * Wraps a native plane built from exactly three 3D points. The constructor flattens the points
 * into one coordinate array for the native constructor and owns the result. dispose deletes that
 * native object only when this wrapper owns it.
 */
package com.torrerio.data;

/**
 * 三维空间中的平面。
 */
public class Plane extends InternalHandleDisposable {
	/**
	 * 构造经过三个点的平面。
	 */
	public Plane(Point3D[] points) {
		if (points == null) {
			throw new NullPointerException(InternalResource.loadString("points", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		// Any count other than three is rejected, and the message shows the count that was given.
		if (points.length != 3) {
			throw new IllegalArgumentException("points: " + points.length);
		}
		// The points are packed as x, y, z per point, so point i fills slots 3i to 3i+2; for
		// example, the second point's y lands in slot 4. A null element throws
		// NullPointerException on its getX call.
		double[] values = new double[9];
		for (int i = 0; i < 3; i++) {
			values[3 * i] = points[i].getX();
			values[3 * i + 1] = points[i].getY();
			values[3 * i + 2] = points[i].getZ();
		}
		// Passing true marks the native plane as owned, so dispose deletes it.
		setHandle(PlaneNative.jni_New(values), true);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			PlaneNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
