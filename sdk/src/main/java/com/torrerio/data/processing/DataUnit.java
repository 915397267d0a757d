/*
 * Enum subclass with only a private constructor and no constants.
 */
package com.torrerio.data.processing;

/**
 * 点云数据的坐标单位。
 */
public class DataUnit extends com.torrerio.data.Enum {
	private DataUnit(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
