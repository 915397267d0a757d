/*
 * Enum subclass with only a private constructor and no constants.
 */
package com.torrerio.data;

/**
 * 网格体（体素）存储值的模式。
 */
public class VoxelValueMode extends Enum {
	private VoxelValueMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
