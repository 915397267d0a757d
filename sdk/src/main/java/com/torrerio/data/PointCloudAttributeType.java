/*
 * Enum-style type with a private constructor; no constants are declared in it.
 */
package com.torrerio.data;

/**
 * 点云属性字段类型。
 */
public class PointCloudAttributeType extends com.torrerio.data.Enum {
	private PointCloudAttributeType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
