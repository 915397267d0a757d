/*
 * Material subclass created by the PBR native constructor and then handled by all of Material3D's
 * code, adding setters for base color, metallic factor and roughness factor.
 */
package com.torrerio.data;

/**
 * 基于物理渲染（PBR，金属度/粗糙度工作流）的三维材质。
 */
public class Material3DPBR extends Material3D {
	/**
	 * 构造一个默认的 PBR 材质。
	 */
	public Material3DPBR() {
		super(Material3DPBRNative.jni_New(), true);
	}

	/**
	 * 设置基础颜色，依次为红、绿、蓝、不透明度，取值 0～1。
	 */
	public void setBaseColor(double[] color) {
		if (color == null) {
			throw new NullPointerException(InternalResource.loadString("color", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// A copy of the array is passed, so the native call works on its own four values and not
		// on the caller's array.
		Material3DPBRNative.jni_SetBaseColor(getHandle(), color.clone());
	}

	/**
	 * 设置金属度，取值 0～1。
	 */
	public void setMetallicFactor(float value) {
		checkHandle();
		Material3DPBRNative.jni_SetMetallicFactor(getHandle(), value);
	}

	/**
	 * 设置粗糙度，取值 0～1。
	 */
	public void setRoughnessFactor(float value) {
		checkHandle();
		Material3DPBRNative.jni_SetRoughnessFactor(getHandle(), value);
	}
}
