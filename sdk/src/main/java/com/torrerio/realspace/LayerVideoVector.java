/*
 * Layer3DDataset subclass with a public constructor; getHandle simply returns the superclass
 * value.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;

public class LayerVideoVector extends Layer3DDataset { //NO_UCD
    public LayerVideoVector(long handle, Dataset dataset, Layer3Ds parent){
        super(handle, dataset, parent);
    }
    @Override
    public long getHandle() {
        return super.getHandle();
    }
}
