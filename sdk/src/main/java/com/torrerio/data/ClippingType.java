/*
 * Enum-style base for clipping kinds; the type declares no constants.
 */
package com.torrerio.data;

/**
 * 裁剪类型。
 */
public class ClippingType extends com.torrerio.data.Enum {
	private ClippingType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
