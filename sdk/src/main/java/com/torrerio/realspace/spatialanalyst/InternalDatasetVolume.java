/*
 * Makes DatasetVolume's factory reachable from this package. createInstance always passes
 * DatasetType.VOLUME and casts the result, so any handle it receives is wrapped as a volume
 * dataset.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;

class InternalDatasetVolume extends DatasetVolume {

	InternalDatasetVolume(long handle, Datasource datasource) {
		super(handle, datasource);
	}
	
	public static DatasetVolume createInstance(long dataset3DHandle,Datasource datasource){
		return (DatasetVolume) DatasetVolume.createInstance(dataset3DHandle, DatasetType.VOLUME, datasource);
	}
}
