/*
 * Builds a native bounding box from two corner points and owns it until dispose.
 */
package com.torrerio.data;

/**
 * 三维包围盒，由下界点和上界点确定。
 */
public class BoundingBox extends InternalHandleDisposable {
	/**
	 * 以下界点（各坐标的最小值）和上界点（各坐标的最大值）新建包围盒。
	 */
	public BoundingBox(Point3D lower, Point3D upper) {
		if (lower == null || upper == null) {
			throw new NullPointerException(InternalResource.loadString(lower == null ? "lower" : "upper",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		// Only the six coordinates cross to native code, so the Point3D objects are not tied to
		// the box.
		setHandle(BoundingBoxNative.jni_New(lower.getX(), lower.getY(), lower.getZ(), upper.getX(), upper.getY(),
				upper.getZ()), true);
	}

	public void dispose() {
		// Only an owned, non-zero handle is deleted, and the handle is cleared in either case, so
		// repeat calls do nothing.
		if (getIsDisposable() && getHandle() != 0) {
			BoundingBoxNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
