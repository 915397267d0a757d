/*
 * Enum subclass with only a private constructor and no constants.
 */
package com.torrerio.data.processing;

/**
 * 点云数据的颜色方案。
 */
public class DataRGBMode extends com.torrerio.data.Enum {
	private DataRGBMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
