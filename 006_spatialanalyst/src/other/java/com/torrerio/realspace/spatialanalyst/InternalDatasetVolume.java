/*
 * Exposes a DatasetVolume wrapper for a native handle: createInstance calls the inherited factory
 * with the VOLUME dataset type and the given parent datasource, then casts the result.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;

class InternalDatasetVolume extends DatasetVolume {

	InternalDatasetVolume(long handle, Datasource parent) {
		super(handle, parent);
	}

	public static DatasetVolume  createInstance(long handle, Datasource parent) {
		DatasetVolume datasetVolume = (DatasetVolume) createInstance(handle, DatasetType.VOLUME, parent);
		return datasetVolume;
	}

}
