/*
 * Enum-style type with two constants, ROUTE_COUNT_CHANGED (0) and CURRENT_ROUTE_CHANGED (1), each
 * using its number as both value and ugcValue.
 */
package com.torrerio.realspace;

/**
 * 飞行管理中属性变化事件的类型。
 */
public class FlyEventType extends com.torrerio.data.Enum {
	private FlyEventType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 飞行路线的个数发生了变化。
	 */
	public static final FlyEventType ROUTE_COUNT_CHANGED = new FlyEventType(0, 0);
	/**
	 * 当前飞行路线发生了变化。
	 */
	public static final FlyEventType CURRENT_ROUTE_CHANGED = new FlyEventType(1, 1);
}
