/*
 * Closed set of two import modes; the private constructor keeps other code from adding more, and
 * each constant passes one number twice.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 三维模型数据的导入模式。
 */
public class ModelImportMode extends com.torrerio.data.Enum {
	private ModelImportMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 不追加：导入为新的数据集
	 */
	public static final ModelImportMode NONE = new ModelImportMode(0, 0);

	/**
	 * 追加到已有的同名数据集
	 */
	public static final ModelImportMode Append = new ModelImportMode(1, 1);
}
