package com.torrerio.data;

import java.awt.Color;

/**
 * 三维材质。
 */
public class Material3D extends InternalHandleDisposable {
	/**
	 * 构造一个默认的材质。
	 */
	public Material3D() {
		setHandle(Material3DNative.jni_New(), true);
	}

	// 包装引擎中的材质
	Material3D(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	// 包装引擎持有的材质对象
	protected static Material3D createInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		return new Material3D(handle, false);
	}

	/**
	 * 设置材质的名称。
	 */
	public void setName(String name) {
		checkHandle();
		Material3DNative.jni_SetName(getHandle(), name);
	}

	/**
	 * 返回材质的颜色。
	 */
	public Color getMaterialColor() {
		checkHandle();
		return new Color(Material3DNative.jni_GetMaterialColor(getHandle()), true);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			Material3DNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
