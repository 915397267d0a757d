/*
 * Re-exposes Datasets.add so that GridMatchAnalyst can register the grid it creates in the target
 * datasource.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

class InternalDatasets extends Datasets {

	private InternalDatasets() {
	}

	public static void add(Datasets datasets, Dataset dataset) {
		Datasets.add(datasets, dataset);
	}
}
