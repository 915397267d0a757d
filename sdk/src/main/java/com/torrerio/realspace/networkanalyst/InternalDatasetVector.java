/*
 * Package-local subclass that forwards to DatasetVector.createInstance, building a DatasetVector
 * from a long handle and a datasource. It is never instantiated.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {

	private InternalDatasetVector() {
	}

	public static DatasetVector createInstance(long handle, Datasource datasource) {
		return DatasetVector.createInstance(handle, datasource);
	}
}
