/*
 * Enum subclass with only a private constructor and no constants.
 */
package com.torrerio.realspace;

/**
 * 影像图片格式类型。
 */
public class ImageFormatType extends com.torrerio.data.Enum {
	private ImageFormatType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
