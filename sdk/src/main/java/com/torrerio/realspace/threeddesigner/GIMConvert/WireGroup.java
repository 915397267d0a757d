/*
 * A CBM_F4_O of group type WIRE that describes one wire: name, line type, material, a start
 * WireDevice, a line count, a closed flag and its WireEndDevice end points.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

class WireGroup extends CBM_F4_O {

    public WireGroup(DeviceComponent parent, String code) {

        super(parent, code, CBM_F4_O.GroupType.WIRE);
    }

    /**
     * 线名称
     */
    public String name4;

    /**
     * 型号
     */
    public String lineType;

    /**
     * 材料
     */
    public String material;

    /**
     * 起始节点
     */
    public WireDevice startNode;

    /**
     * 线条数
     */
    public int lineCount;

    /**
     * 是否封闭
     */
    public boolean closed;

    /**
     * 多个端点
     */
    public WireEndDevice[] points;

}
