/*
 * Gives the ui package access to the base Enum's UGC value conversions: as a subclass it can reach
 * the inherited static helpers, and it forwards calls in both directions unchanged.
 */
package com.torrerio.ui;

class InternalEnum extends com.torrerio.data.Enum {
	protected InternalEnum(int handle, int ugcHandle) {
		super(handle, ugcHandle);
	}

	// 增加公开的用于获取 UGC 值的方法，此方法仅内部使用
	public static int getUGCValue(com.torrerio.data.Enum ncbindingObject) {
		return com.torrerio.data.Enum.internalGetUGCValue(ncbindingObject);
	}

	// 增加公开的用于根据 UGC 值解析枚举的方法，此方法仅内部使用
	public static com.torrerio.data.Enum parseUGCValue(java.lang.Class enumType, int value) {
		return com.torrerio.data.Enum.internalParseUGCValue(enumType, value);
	}

}
