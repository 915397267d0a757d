/*
 * Exposes Geometry's handle-based internalCreateInstance to this package through an abstract
 * subclass.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.Geometry;

/**
 * 向本包暴露 Geometry 的内部创建方法。
 */
abstract class InternalGeometry extends Geometry {
	private InternalGeometry() {
	}

	// 根据句柄创建内部实例
	public static final Geometry createInstance(long handle) {
		return Geometry.internalCreateInstance(handle);
	}
}
