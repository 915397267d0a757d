/*
 * A CBM_F4_O of group type TOWER that describes a tower: its centre, its main, body and cross-arm
 * TowerDevice nodes, phase and segment counts, named entries and a radius. The counts are plain
 * fields and are not checked against the arrays.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Point3D;

import java.util.Map;

/**
 * 标    题: 杆塔组数据
 */
class TowerGroup extends CBM_F4_O {

    public TowerGroup(DeviceComponent parent, String code) {

        super(parent, code, CBM_F4_O.GroupType.TOWER);
    }

    /**
     * 中心位置
     */
    public Point3D origin;

    /**
     * 设备数量
     */
    public int nodeCount;

    /**
     * 中心主杆
     */
    public TowerDevice mainNode;

    /**
     * 杆身节点
     */
    public TowerDevice[] nodes;

    /**
     * 横担节点
     */
    public TowerDevice[] branches;

    /**
     * (真子)相数
     */
    public int phaseCount;

    /**
     * 分割
     */
    public Map.Entry<String, TowerDevice>[] entries;

    /**
     * 电线数
     */
    public int segmentCount;

    /**
     * 半径
     */
    public double radius;
}
