/*
 * A fourth-level item for one model: name, labels, model index, parts with a separate partCount, a
 * transform and its ComponentNode. Nothing here keeps partCount equal to parts.length.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Matrix;

class ModelEntity extends SystemFourItem {

    public ModelEntity(DeviceComponent parent, String code) {
        super(parent, code);
    }

    /**
     * 名称
     */
    public String name5;

    /**
     * 多个标签
     */
    public String[] labels;

    /**
     * 模型ID
     */
    public int index;

    /**
     * 部件数量
     */
    public int partCount;

    /**
     * 多个部件
     */
    public PartIndexDevice[] parts;


    /**
     * 模型矩阵
     */
    public Matrix transform;

    /**
     * 节点
     */
    public ComponentNode node;

}
