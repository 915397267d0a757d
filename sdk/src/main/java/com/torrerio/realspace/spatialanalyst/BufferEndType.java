/*
 * Defines buffer end styles as constants whose public and engine values are equal: 1 for round
 * ends and 2 for flat ends.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * 缓冲区端点类型。
 */
public class BufferEndType extends com.torrerio.data.Enum {
	private BufferEndType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 圆头缓冲：缓冲区端点处为半圆弧。
	 */
	public static final BufferEndType ROUND = new BufferEndType(1, 1);

	/**
	 * 平头缓冲：缓冲区端点处为直线。
	 */
	public static final BufferEndType FLAT = new BufferEndType(2, 2);
}
