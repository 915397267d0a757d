/*
 * Uninstantiable bridge forwarding createInstance to GeoModel for a native handle.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoModel;

class InternalGeoModel extends GeoModel {
	private InternalGeoModel() {
	}

	public static GeoModel createInstance(long handle) {
		return GeoModel.createInstance(handle);
	}
}
