/*
 * Defines the two split modes as fixed constants; the private constructor prevents any others, and
 * each constant stores one number in both slots.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * <p>分割线分割模式 ( SplitMode )</p>
 * <p>用于定义分割面的分割模式。</p>
 */
public class SplitMode extends com.torrerio.data.Enum{
    private SplitMode(int value, int value2) {
        super(value, value2);
    }

    /**
     * 按距离分割。
     */
    public static final SplitMode DISTANCE = new SplitMode(0,0);
    /**
     * 按拓扑关系分割。
     */
    public static final SplitMode TOPOLOGICAL = new SplitMode(1,1);
}
