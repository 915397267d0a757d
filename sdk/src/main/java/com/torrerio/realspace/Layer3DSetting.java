/*
 * Base type for 3D layer settings; subclasses report their type and implement package-internal
 * clearHandle and reset-from-another-setting.
 */
package com.torrerio.realspace;

public abstract class Layer3DSetting {

	/**
	 * 获取图层设置的类型。
	 */
	public abstract Layer3DSettingType getType();

	abstract void clearHandle();

	abstract void reset(Layer3DSetting setting);
}
