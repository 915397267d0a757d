/*
 * Enum constants for fields with a special role in network datasets. Each constant has equal Java
 * and engine values, so parse and internalParseUGCValue find it by the same number.
 */
package com.torrerio.data;

/**
 * 字段标识，标明网络数据集中有特殊用途的字段。
 */
public class FieldSign extends Enum {
	private FieldSign(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final FieldSign NODEID = new FieldSign(1, 1);

	public static final FieldSign FNODE = new FieldSign(2, 2);

	public static final FieldSign TNODE = new FieldSign(3, 3);

	public static final FieldSign EDGEID = new FieldSign(4, 4);
}
