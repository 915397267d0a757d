/*
 * Gives this package access to the base Enum's conversion between constants and their ugcValue
 * numbers, in both directions.
 */
package com.torrerio.ui;

class InternalEnum extends com.torrerio.data.Enum {

	protected InternalEnum(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static int getUGCValue(com.torrerio.data.Enum value) {
		return com.torrerio.data.Enum.internalGetUGCValue(value);
	}

	public static com.torrerio.data.Enum parseUGCValue(Class enumType, int ugcValue) {
		return com.torrerio.data.Enum.internalParseUGCValue(enumType, ugcValue);
	}

}
