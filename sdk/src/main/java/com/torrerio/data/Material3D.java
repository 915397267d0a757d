package com.torrerio.data;

/**
 * 三维材质。
 */
public class Material3D extends InternalHandleDisposable {
	protected Material3D() {
	}

	// 包装引擎持有的材质对象
	protected static Material3D createInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		Material3D material = new Material3D();
		material.setHandle(handle, false);
		return material;
	}

	public void dispose() {
		clearHandle();
	}
}
