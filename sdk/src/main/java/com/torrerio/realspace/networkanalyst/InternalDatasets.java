/*
 * Exposes the static Datasets.add to this package through a subclass that cannot be instantiated.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

class InternalDatasets extends Datasets {
    private InternalDatasets() {
    }

    // 继承类暴露Add(Dataset)方法
    public static void add(Datasets datasetsIn, Dataset datasetIn) {
        Datasets.add(datasetsIn, datasetIn);
    }
}
