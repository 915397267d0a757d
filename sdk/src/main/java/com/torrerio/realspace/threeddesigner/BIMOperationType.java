package com.torrerio.realspace.threeddesigner;

/**
 * BIM 操作类型  提取链接文件路径
 *
 */
public class BIMOperationType extends com.torrerio.data.Enum {

    /**
     * 操作值构造函数
     * @param value
     * @param ugcValue
     */
    private BIMOperationType(int value, int ugcValue) {
        // Values are OR-ed together in setOperationTypes, so any new constant needs its own bit.
        super(value, ugcValue);
    }

    /**
     * 提取链接文件路径
     */
    public final static BIMOperationType ExtractLinkFiles = new BIMOperationType(1, 1);
}
