/*
 * Enum subclass with only a private constructor and no constants.
 */
package com.torrerio.data.processing;

/**
 * 点云文本数据中各项之间的分隔符。
 */
public class DataSeparator extends com.torrerio.data.Enum {
	private DataSeparator(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
