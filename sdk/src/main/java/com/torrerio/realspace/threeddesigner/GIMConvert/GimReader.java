/*
 * The base for GIM readers: type starts as GIM_UNKown, matrix stays null unless passed in, and
 * this accept returns true for any setting.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Matrix;
import com.torrerio.realspace.threeddesigner.ModelFileSetting;

class GimReader {
    public GimType type = GimType.GIM_UNKown;
    public Matrix matrix;

    public GimReader() {
    }

    public GimReader(Matrix matrix) {
        this.matrix = matrix;
    }

    public boolean accept(ModelFileSetting setting) {
        return true;
    }
}
