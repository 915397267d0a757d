/*
 * Fixed set of two model file kinds; each constant passes the same number as both constructor
 * arguments, so its two values always match.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 模型文件类型。
 */
public class ModelFileType extends com.torrerio.data.Enum {
	private ModelFileType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Collada 模型文件
	 */
	public static final ModelFileType Collada = new ModelFileType(0, 0);

	/**
	 * OSGB 模型文件
	 */
	public static final ModelFileType OSGB = new ModelFileType(1, 1);
}
