/*
 * Enumerates the data kinds a 3D vector file layer can hold, each with identical value and
 * ugcValue numbers.
 */
package com.torrerio.realspace;

public class Layer3DVectorFileDataType extends com.torrerio.data.Enum {
	/**
	 * Protected rather than private, so subclasses may add kinds.
	 */
	protected Layer3DVectorFileDataType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	 * The numbers are not contiguous: 1, 3, 5 and 7, then 203 and 205.
	 */
	public static final Layer3DVectorFileDataType POINT = new Layer3DVectorFileDataType(1, 1);
	public static final Layer3DVectorFileDataType LINE = new Layer3DVectorFileDataType(3, 3);
	public static final Layer3DVectorFileDataType REGION = new Layer3DVectorFileDataType(5, 5);
	public static final Layer3DVectorFileDataType TEXT = new Layer3DVectorFileDataType(7, 7);
	public static final Layer3DVectorFileDataType MODEL = new Layer3DVectorFileDataType(203, 203);
	public static final Layer3DVectorFileDataType NETWORK3D = new Layer3DVectorFileDataType(205, 205);
}
