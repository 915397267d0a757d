package com.torrerio.data;

/**
 * 数据集类型。
 */
public class DatasetType extends Enum {
	private DatasetType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final DatasetType TABULAR = new DatasetType(0, 0);

	public static final DatasetType POINT3D = new DatasetType(101, 101);

	public static final DatasetType LINE3D = new DatasetType(103, 103);

	public static final DatasetType POINTEPS = new DatasetType(157, 157);

	public static final DatasetType LINEEPS = new DatasetType(158, 158);

	public static final DatasetType NETWORK3D = new DatasetType(205, 205);
}
