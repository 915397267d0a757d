/*
 * Exposes GeoLine3D's static clearHandle to this package by delegating to it.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.GeoLine3D;

class InternalGeoLine3D extends GeoLine3D {
    public static final void clearHandle(GeoLine3D geoline) {
        // 调用父类static函数
        GeoLine3D.clearHandle(geoline);
    }
}
