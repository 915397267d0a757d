/*
 * Enum subclass with only a private constructor and no constants.
 */
package com.torrerio.realspace;

/**
 * 盒子裁剪时保留的部分。
 */
public class BoxClipPart extends com.torrerio.data.Enum {
	private BoxClipPart(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
