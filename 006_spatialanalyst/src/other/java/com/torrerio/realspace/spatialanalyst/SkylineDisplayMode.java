/*
 * Defines the two skyline display options, LINE and FACE, each carrying equal public and native
 * integers, 1 and 2.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * 天际线分析结果显示模式。
 */
public class SkylineDisplayMode extends com.torrerio.data.Enum {
    /**
     * 只显示可视-不可视的临界线。
     */
    public final static SkylineDisplayMode LINE = new SkylineDisplayMode(1, 1);
    /**
     * 显示从所有不可视区域发出的到视点位置的可视线，包括可视区域。
     */
    public final static SkylineDisplayMode FACE = new SkylineDisplayMode(2, 2);

    /**
     * Private, so LINE and FACE are the only instances.
     */
    private SkylineDisplayMode(int _value, int _UGCvalue) {
        super(_value, _UGCvalue);
    }
}
