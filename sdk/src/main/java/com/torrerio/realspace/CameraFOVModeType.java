/*
 * Enum-style type with two constants, HORIZONTAL (0) and VERTICAL (1), each using its number as
 * both value and ugcValue.
 */
package com.torrerio.realspace;

/**
 * 相机视场角的方向类型。
 */
public class CameraFOVModeType extends com.torrerio.data.Enum {
	private CameraFOVModeType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 水平方向视场角。
	 */
	public static final CameraFOVModeType HORIZONTAL = new CameraFOVModeType(0, 0);

	/**
	 * 垂直方向视场角。
	 */
	public static final CameraFOVModeType VERTICAL = new CameraFOVModeType(1, 1);
}
