/*
 * Makes DatasetGrid's factory reachable from this package, so a native dataset handle can be
 * wrapped together with its datasource.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.Datasource;

class InternalDatasetGrid extends DatasetGrid {

    private InternalDatasetGrid() {
	}
    public static DatasetGrid createInstance(long handle,Datasource dataSource) {
    	return DatasetGrid.createInstance(handle,dataSource);
    }
}
