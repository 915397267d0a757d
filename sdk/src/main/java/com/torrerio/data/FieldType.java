/*
 * Field type constants whose Java and engine values are equal, so parse and internalParseUGCValue
 * find the same constant for a given number. The values do not follow declaration order: INT32 is
 * 4 but is declared after INT16, which is 16. Lookups therefore go by value, never by position.
 */
package com.torrerio.data;

/**
 * 字段类型。
 */
public class FieldType extends Enum {
	private FieldType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final FieldType BOOLEAN = new FieldType(1, 1);

	public static final FieldType BYTE = new FieldType(2, 2);

	public static final FieldType SINGLE = new FieldType(6, 6);

	public static final FieldType DOUBLE = new FieldType(7, 7);

	public static final FieldType INT16 = new FieldType(16, 16);

	public static final FieldType INT32 = new FieldType(4, 4);

	public static final FieldType INT64 = new FieldType(128, 128);

	public static final FieldType TEXT = new FieldType(10, 10);

	public static final FieldType WTEXT = new FieldType(127, 127);

	public static final FieldType CHAR = new FieldType(18, 18);

	public static final FieldType DATE = new FieldType(23, 23);

	public static final FieldType DATETIME = new FieldType(24, 24);
}
