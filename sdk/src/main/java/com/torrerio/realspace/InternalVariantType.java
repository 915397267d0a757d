/*
 * Defines ten fixed variant-type constants, NULL through STRING. Each passes the same number, 0 to
 * 9, as both its value and its ugcValue to the com.torrerio.data.Enum base. The private
 * constructor keeps the set closed to these instances.
 */
package com.torrerio.realspace;

class InternalVariantType extends com.torrerio.data.Enum {

	private InternalVariantType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final InternalVariantType NULL = new InternalVariantType(0, 0);
	public static final InternalVariantType BYTE = new InternalVariantType(1, 1);
	public static final InternalVariantType SHORT = new InternalVariantType(2, 2);
	public static final InternalVariantType INTEGER = new InternalVariantType(3, 3);
	public static final InternalVariantType LONG = new InternalVariantType(4, 4);
	public static final InternalVariantType FLOAT = new InternalVariantType(5, 5);
	public static final InternalVariantType DOUBLE = new InternalVariantType(6, 6);
	public static final InternalVariantType TIME = new InternalVariantType(7, 7);
	public static final InternalVariantType BINARY = new InternalVariantType(8, 8);
	public static final InternalVariantType STRING = new InternalVariantType(9, 9);
}
