/*
 * Wraps a point cloud handle that the engine holds. Instances come only from createInstance, which
 * marks them as not owned.
 */
package com.torrerio.data;

/**
 * 点云对象。
 */
public class PointCloud extends InternalHandleDisposable {
	protected PointCloud() {
	}

	// 包装引擎持有的点云对象
	protected static PointCloud createInstance(long handle) {
		if (handle == 0) {
			// A zero handle yields null instead of a wrapper with no native object.
			return null;
		}
		PointCloud pointCloud = new PointCloud();
		pointCloud.setHandle(handle, false);
		return pointCloud;
	}

	public void dispose() {
		// Only forgets the handle and never deletes the native object.
		clearHandle();
	}
}
