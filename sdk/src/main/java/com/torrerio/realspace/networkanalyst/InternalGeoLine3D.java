/*
 * Package-local subclass that forwards a clearHandle call on any GeoLine3D to
 * GeoLine3D.clearHandle.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.GeoLine3D;

class InternalGeoLine3D extends GeoLine3D {

	public static final void clearHandle(GeoLine3D geoLine) {
		GeoLine3D.clearHandle(geoLine);
	}
}
