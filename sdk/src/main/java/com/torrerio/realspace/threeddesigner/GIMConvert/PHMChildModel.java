/*
 * Links a child GIMLayer to the matrix and color applied where the parent PHM references it. The
 * same layer object can appear under several parents.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Matrix;

import java.awt.Color;

/**
 * PHM中引用的子PHM，带变换矩阵和颜色
 */
class PHMChildModel {
    /**
     * 子PHM
     */
    public GIMLayer model;

    /**
     * 变换矩阵
     */
    public Matrix transform;

    /**
     * 颜色值
     */
    public Color color;

    public PHMChildModel(GIMLayer model, Matrix transform, Color color) {
        this.model = model;
        this.transform = transform;
        this.color = color;
    }
}
