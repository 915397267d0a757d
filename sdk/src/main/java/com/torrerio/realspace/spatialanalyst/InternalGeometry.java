/*
 * Wraps a native geometry handle as a Geometry; ModelValidator casts each result to GeoLine3D.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Geometry;

abstract class InternalGeometry extends Geometry {
    private InternalGeometry() {
    }

    public static final Geometry createInstance(long handle) {
        return Geometry.internalCreateInstance(handle);
    }
}
