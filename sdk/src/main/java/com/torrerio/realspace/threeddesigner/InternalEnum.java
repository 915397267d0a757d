/*
 * Gives this package conversion between Enum constants and their engine values, in both
 * directions.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Enum;

class InternalEnum extends Enum {
	private InternalEnum(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static int getUGCValue(Enum enumeration) {
		return Enum.internalGetUGCValue(enumeration);
	}

	public static Enum parseUGCValue(Class enumType, int ugcValue) {
		// enumType picks which Enum subclass is searched for ugcValue.
		return Enum.internalParseUGCValue(enumType, ugcValue);
	}
}
