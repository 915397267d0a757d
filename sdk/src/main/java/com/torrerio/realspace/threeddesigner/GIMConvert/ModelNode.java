package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * 出错模型所在的节点
 */
class ModelNode {
    /**
     * 名称
     */
    public String name;

    /**
     * 父节点
     */
    public ModelNode parent;
}
