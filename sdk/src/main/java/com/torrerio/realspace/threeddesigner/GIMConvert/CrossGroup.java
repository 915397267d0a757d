/*
 * A CBM_F4_O of group type CROSS that holds a count and an array of CrossDevice items.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * 标    题: 跨越组数据
 */
class CrossGroup extends CBM_F4_O {

    public CrossGroup(DeviceComponent parent, String code) {

        super(parent, code, CBM_F4_O.GroupType.CROSS);
    }

    /**
     * 数量
     */
    public int count;

    /**
     * 多个设备
     */
    public CrossDevice[] items;

}
