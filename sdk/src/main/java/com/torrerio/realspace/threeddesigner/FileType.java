/*
 * Lists the source file types accepted for 3D data import as fixed constants. Each constant's
 * public value equals its engine value. NONE is 0, and the model formats run from 518 to 528 with
 * gaps, so values must be matched exactly and never assumed to be consecutive.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 三维数据导入的源文件类型。
 */
public class FileType extends com.torrerio.data.Enum {
	/**
	 * Private, so the constants below are the only instances.
	 */
	private FileType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 未知类型
	 */
	public static final FileType NONE = new FileType(0, 0);

	/**
	 * 3DXML 模型文件
	 */
	public static final FileType Model3DXML = new FileType(518, 518);

	/**
	 * IFC 建筑信息模型文件
	 */
	public static final FileType ModelIFC = new FileType(519, 519);

	/**
	 * RVM 模型文件
	 */
	public static final FileType ModelRVM = new FileType(524, 524);

	/**
	 * DGN 三维模型文件
	 */
	public static final FileType ModelDGN = new FileType(525, 525);

	/**
	 * Revit（RVT）模型文件
	 */
	public static final FileType ModelRVT = new FileType(526, 526);

	/**
	 * GIM 电网信息模型文件
	 */
	public static final FileType ModelGIM = new FileType(527, 527);

	/**
	 * CityGML 文件
	 */
	public static final FileType CityGML = new FileType(528, 528);
}
