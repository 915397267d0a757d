/*
 * Gives this package PointCloud's handle factory and handle clearing, which
 * ImportSettingPointCloud uses to wrap and detach its cached point cloud.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.PointCloud;

/**
 * 点云对象
 *
 */
class InternalPointCloud extends PointCloud {
    private InternalPointCloud() {
    }

    public static final PointCloud createInstance(long handle) {
        return PointCloud.createInstance(handle);
    }

    public static final void clearInstance(PointCloud pointCloud) {
        PointCloud.clearHandle(pointCloud);
    }
}
