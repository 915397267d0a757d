/*
 * Gives this package a way to wrap a native handle as a volume dataset bound to a datasource.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;

class InternalDatasetVolume extends DatasetVolume {
	private InternalDatasetVolume() {
	}

	public static DatasetVolume createInstance(long handle, Datasource datasource) {
		// The type passed is always VOLUME, which makes the cast to DatasetVolume hold.
		return (DatasetVolume) DatasetVolume.createInstance(handle, DatasetType.VOLUME, datasource);
	}
}
