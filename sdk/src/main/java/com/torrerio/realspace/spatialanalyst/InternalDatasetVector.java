/*
 * Makes DatasetVector's factory reachable from this package, so a native handle can be wrapped as
 * a vector dataset in its datasource.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {
	private InternalDatasetVector() {
	}

	public static DatasetVector createInstance(long handle,Datasource dataSource) {
		return DatasetVector.createInstance(handle,dataSource);
	}
}
