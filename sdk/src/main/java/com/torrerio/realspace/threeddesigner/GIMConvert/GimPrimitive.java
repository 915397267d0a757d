/*
 * The base of parsed GIM shapes, each with an index, a GimType, a color and a matrix that starts
 * as a new Matrix.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Matrix;

import java.awt.Color;

abstract class GimPrimitive {
    public int index;
    public Matrix matrix = new Matrix();
    public Color color;
    public GimType type;

    public GimPrimitive(int index, GimType type) {
        this.index = index;
        this.type = type;
    }
}
