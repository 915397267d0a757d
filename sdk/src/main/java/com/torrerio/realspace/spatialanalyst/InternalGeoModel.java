/*
 * Passes through GeoModel's factory and mesh-clearing helpers, so this package can wrap a model
 * handle and clear a model's meshes.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoModel;

class InternalGeoModel extends GeoModel {

    private InternalGeoModel() {
	}

   public static final GeoModel createInstance(long handle){
	   return GeoModel.createInstance(handle);
   }
   
   public static final void clearMeshes(GeoModel model){
	   GeoModel.clearMeshes(model);
   }
}
