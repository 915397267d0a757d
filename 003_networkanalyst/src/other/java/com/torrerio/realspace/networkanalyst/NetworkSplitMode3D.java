/*
 * Enumerates how line objects are split while a 3D network is built; each constant's ordinal
 * equals its value, and NetworkBuilder3D passes value() to native code. The six-argument
 * buildNetwork accepts only NONE and LINE_SPLIT_BY_POINT_AND_LINE.
 */
package com.torrerio.realspace.networkanalyst;

/**
 * <p>Title:NetworkSplitMode,构建网络数据集时线数据集打断的模式</p>
 */
public class NetworkSplitMode3D extends com.torrerio.data.Enum {

    /**
     * The private constructor limits the modes to the three constants declared here.
     */
    private NetworkSplitMode3D(int ordinal, int value) {
        super(ordinal, value);
    }

    /**
     * <p>Description: 在建立网络数据集时，不对线对象做任何修改。 </p>
     */
    public static final NetworkSplitMode3D NONE = new NetworkSplitMode3D(0, 0);

    /**
     * <p>Description: 在建立网络数据集时，是使用结点对线数据集进行分割。</p>
     */
    public static final NetworkSplitMode3D LINE_SPLIT_BY_POINT = new NetworkSplitMode3D(1, 1);

    /**
     * <p>Description: 在建立网络数据集时，是使用结点对之间的线数据集进行分割。</p>
     */
    public static final NetworkSplitMode3D LINE_SPLIT_BY_POINT_AND_LINE = new NetworkSplitMode3D(2, 2);

}
