package com.torrerio.data;

/**
 * 几何对象的基类。
 */
public abstract class Geometry extends InternalHandleDisposable {
	// 引擎中三维线对象的类型值
	static final int TYPE_GEOLINE3D = 103;

	protected Geometry() {
	}

	// 根据引擎对象的类型创建对应的几何对象
	protected static Geometry internalCreateInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		Geometry geometry;
		switch (GeometryNative.jni_GetType(handle)) {
		case TYPE_GEOLINE3D:
			geometry = new GeoLine3D();
			break;
		default:
			return null;
		}
		geometry.setHandle(handle, true);
		return geometry;
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			GeometryNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
