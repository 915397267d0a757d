/*
 * Abstract, uninstantiable bridge that forwards getIsVector to Dataset for this package.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;

abstract class InternalDataset extends Dataset {
	private InternalDataset() {
	}

	public static boolean getIsVector(Dataset dataset) {
		return Dataset.getIsVector(dataset);
	}
}
