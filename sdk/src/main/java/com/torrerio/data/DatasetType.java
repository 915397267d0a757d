/*
 * Constants for dataset kinds, each passing the same number as value and engine value. The numbers
 * are sparse, so Dataset turns engine type ints back into constants through
 * Enum.internalParseUGCValue.
 */
package com.torrerio.data;

/**
 * 数据集类型。
 */
public class DatasetType extends Enum {
	private DatasetType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final DatasetType TABULAR = new DatasetType(0, 0);

	public static final DatasetType POINT = new DatasetType(1, 1);

	public static final DatasetType LINE = new DatasetType(3, 3);

	public static final DatasetType NETWORK = new DatasetType(4, 4);

	public static final DatasetType REGION = new DatasetType(5, 5);

	/**
	 * IMAGE and VIDEO become the private raster wrapper in Dataset.createInstance.
	 */
	public static final DatasetType IMAGE = new DatasetType(81, 81);

	/**
	 * GRID gets its own wrapper class, DatasetGrid, as does VOLUME.
	 */
	public static final DatasetType GRID = new DatasetType(83, 83);

	public static final DatasetType VOLUME = new DatasetType(89, 89);

	/**
	 * Not named in Dataset.createInstance, so a POINT3D dataset is wrapped as a DatasetVector.
	 */
	public static final DatasetType POINT3D = new DatasetType(101, 101);

	public static final DatasetType LINE3D = new DatasetType(103, 103);

	public static final DatasetType REGION3D = new DatasetType(105, 105);

	public static final DatasetType CAD = new DatasetType(149, 149);

	public static final DatasetType POINTEPS = new DatasetType(157, 157);

	public static final DatasetType LINEEPS = new DatasetType(158, 158);

	public static final DatasetType MODEL = new DatasetType(203, 203);

	public static final DatasetType NETWORK3D = new DatasetType(205, 205);

	public static final DatasetType VIDEO = new DatasetType(231, 231);
}
