/*
 * Enum-style type with FLYINGTO (0) and FLYINGPLAY (1), each using its number as both value and
 * ugcValue.
 */
package com.torrerio.realspace;

/**
 * 飞行模式。
 */
public class FlyingMode extends com.torrerio.data.Enum {
	private FlyingMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 直接飞到目标对象。
	 */
	public static final FlyingMode FLYINGTO = new FlyingMode(0, 0);

	/**
	 * 沿线对象飞行。
	 */
	public static final FlyingMode FLYINGPLAY = new FlyingMode(1, 1);
}
