/*
 * Defines buffer corner join styles; it currently holds only MITER, whose public and engine values
 * are both 0.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 缓冲区拐角的连接方式。
 */
public class JoinType extends com.torrerio.data.Enum {
	private JoinType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 尖角连接
	 */
	public static final JoinType MITER = new JoinType(0, 0);
}
