/*
 * Defines the reference surface an object is attached to as a fixed set of enum constants, each
 * passing the same number as both its Java value and its ugc value.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 指定贴附的参考面
 */

public class AttachOption extends com.torrerio.data.Enum {

    /**
     * 构造函数
     * @param _value
     * @param ugcValue
     */
    protected AttachOption(int _value, int ugcValue)
    {
        super(_value, ugcValue);
    }

    /**
     * 边界顶面
     */
    public static final AttachOption TOP = new AttachOption(0, 0);

    /**
     * 边界底面
     */
    public static final AttachOption BOTTOM = new AttachOption(1, 1);

    /**
     * 贴地
     */
    public static final AttachOption CLAMPTOGROUND = new AttachOption(2, 2);
}
