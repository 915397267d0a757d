/*
 * Exposes DatasetVector's handle-based factory to this package through a subclass that cannot be
 * instantiated.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

/**
 * 向本包暴露 DatasetVector 的内部创建方法。
 */
class InternalDatasetVector extends DatasetVector {
    private InternalDatasetVector() {
    }

    // 根据句柄创建数据集实例
    public static DatasetVector createInstance(long handle, Datasource datasource) {
        // Delegates to the inherited static factory with the same handle and datasource.
        return DatasetVector.createInstance(handle, datasource);
    }

}
