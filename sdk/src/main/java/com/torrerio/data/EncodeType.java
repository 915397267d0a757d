/*
 * Enum constants for the geometry encoding, which DatasetVectorInfo.setEncodeType hands to the
 * engine as engine values.
 */
package com.torrerio.data;

/**
 * 数据集中几何对象的压缩编码方式。
 */
public class EncodeType extends Enum {
	private EncodeType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 不编码。
	 */
	public static final EncodeType NONE = new EncodeType(0, 0);
}
