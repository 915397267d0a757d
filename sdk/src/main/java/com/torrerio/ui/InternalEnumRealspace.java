/*
 * Extends Enum so it can reach the base helpers internalGetUGCValue and internalParseUGCValue, and
 * republishes them as static wrappers for this package.
 */
package com.torrerio.ui;

class InternalEnumRealspace extends com.torrerio.data.Enum {
	protected InternalEnumRealspace(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static int getUGCValue(com.torrerio.data.Enum value) {
		return com.torrerio.data.Enum.internalGetUGCValue(value);
	}

	public static com.torrerio.data.Enum parseUGCValue(Class enumClass, int ugcValue) {
		return com.torrerio.data.Enum.internalParseUGCValue(enumClass, ugcValue);
	}
}
