/*
 * Gives this package Enum's conversions: from a constant to its ugcValue, and from a ugcValue or a
 * value back to the constant of a given enum class. Each call forwards to the base class
 * unchanged.
 */
package com.torrerio.realspace;

class InternalEnum extends com.torrerio.data.Enum {
	private InternalEnum(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static int getUGCValue(com.torrerio.data.Enum value) {
		return com.torrerio.data.Enum.internalGetUGCValue(value);
	}

	public static com.torrerio.data.Enum parseUGCValue(Class enumType, int ugcValue) {
		return com.torrerio.data.Enum.internalParseUGCValue(enumType, ugcValue);
	}

	public static com.torrerio.data.Enum parse(Class enumType, int value) {
		return com.torrerio.data.Enum.parse(enumType, value);
	}
}
