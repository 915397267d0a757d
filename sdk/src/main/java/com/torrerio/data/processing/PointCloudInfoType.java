/*
 * Enum subclass with only a private constructor and no constants.
 */
package com.torrerio.data.processing;

/**
 * 点云数据中每个点所含信息的维数。
 */
public class PointCloudInfoType extends com.torrerio.data.Enum {
	private PointCloudInfoType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
