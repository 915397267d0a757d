/*
 * Names the three Boolean set operations as enum constants numbered 1 to 3, with matching Java and
 * ugc values.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 集合操作类型类
 */

public class BooleanOperatorType extends com.torrerio.data.Enum {

    /**
     * 构造函数
     * @param _value
     * @param ugcValue
     */
    private BooleanOperatorType(int _value, int ugcValue)
    {
        // The private constructor limits the type to the three constants declared here.
        super(_value, ugcValue);
    }

    /**
     * 交集标识
     */
    public static final BooleanOperatorType INTERSECT = new BooleanOperatorType(1, 1);
    /**
     * 差集标识
     */
    public static final BooleanOperatorType DIFFERENCE = new BooleanOperatorType(2, 2);
    /**
     * 并集标识
     */
    public static final BooleanOperatorType UNION = new BooleanOperatorType(3, 3);
}
