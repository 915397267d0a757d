/*
 * Enum-style cursor kinds with two constants, STATIC as 0 and DYNAMIC as 1, sent as engine values
 * when DatasetVector asks for a recordset.
 */
package com.torrerio.data;

/**
 * 游标类型。
 */
public class CursorType extends Enum {
	private CursorType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final CursorType STATIC = new CursorType(0, 0);

	public static final CursorType DYNAMIC = new CursorType(1, 1);
}
