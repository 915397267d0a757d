/*
 * Enum-style constants for the three GIM project kinds: substation, overhead line and cable line.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

/**
 * GIM工程类型
 */
public class GIMProjectType extends com.torrerio.data.Enum {

    /**
     * Protected, so values come from the constants here or from subclasses; each constant uses one
     * number for both id and value.
     */
    protected GIMProjectType(int id, int value) {
        super(id, value);
    }


    /**
     * 变电站
     */
    public static final GIMProjectType SUBSTATION = new GIMProjectType(0, 0);


    /**
     * 架空线路
     */
    public static final GIMProjectType OVERHEAD = new GIMProjectType(1, 1);


    /**
     * 电缆线路
     */
    public static final GIMProjectType CABLELINE = new GIMProjectType(2, 2);

}
