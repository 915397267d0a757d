/*
 * Fixed set of line preprocessing kinds, each built once as a static constant whose value and
 * ugcValue match.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * @brief 曲线预处理方法类型枚举。
 * 
 */
public class LineProcessType extends com.torrerio.data.Enum {
	/**
	 * Private, so the four constants below are the only instances that exist.
	 */
	private LineProcessType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * @brief 默认值。
	 */
	public static final LineProcessType NoneAction = new LineProcessType(0, 0);
	
	/**
	 * @brief 去除突起节点。如果相交角度小于等于阈值，会去除这个相交节点。
	 */
	public static final LineProcessType AngleCheck = new LineProcessType(1, 1);

	
	/**
	 * @brief 去除自相交。
	 */
	public static final LineProcessType SelfIntersection = new LineProcessType(2, 2);
	
	/**
	 * @brief 压缩曲线。
	 */
	public static final LineProcessType Simplification = new LineProcessType(3, 3);
}
