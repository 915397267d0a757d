/*
 * Gives this package GeoModel creation from a native handle and mesh clearing; ModelValidator uses
 * clearMeshes.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoModel;

class InternalGeoModel extends GeoModel {
    private InternalGeoModel() {
    }

    public static final GeoModel createInstance(long handle) {
        return GeoModel.creatInstance(handle);
    }

    public static final void clearMeshes(GeoModel geoModel) {
        GeoModel.clearMeshes(geoModel);
    }
}
