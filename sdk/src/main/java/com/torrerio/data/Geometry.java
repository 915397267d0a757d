/*
 * Base class for geometries backed by a native object. Creating one from an engine handle reads
 * the native type code and dispatches to the matching subclass. The subclass is built either
 * through its handle constructor or through a no-argument constructor followed by setHandle, and
 * both routes take ownership. Cloning reuses the same dispatch on a native copy, and dispose
 * deletes only owned handles.
 */
package com.torrerio.data;

/**
 * 几何对象的基类。
 */
public abstract class Geometry extends InternalHandleDisposable {
	protected Geometry() {
	}

	// 按引擎中几何对象的类型值把句柄包装成对应的几何对象（拥有该句柄），不支持的类型返回 null
	private static Geometry newInstance(int ugcType, long handle) {
		// An unmatched type code leaves geometry null, so the caller gets null and the handle is
		// neither wrapped nor deleted here.
		Geometry geometry = null;
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOLINE)) {
			geometry = new GeoLine();
		} else if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOPOINT3D)) {
			return new GeoPoint3D(handle, true);
		} else if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOLINE3D)) {
			return new GeoLine3D(handle, true);
		} else if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOPLACEMARK)) {
			geometry = new GeoPlacemark();
		} else if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOMODEL)) {
			geometry = new GeoModel();
		} else if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOBOX)) {
			geometry = new GeoBox();
		} else if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOREGION)) {
			return new GeoRegion(handle, true);
		} else if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOREGION3D)) {
			return new GeoRegion3D(handle, true);
		} else if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOMODEL3D)) {
			return new GeoModel3D(handle, true);
		} else if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOTIM)) {
			geometry = new GeoTIM();
		}
		if (geometry != null) {
			geometry.setHandle(handle, true);
		}
		return geometry;
	}

	// 根据引擎对象的类型创建对应的几何对象
	protected static Geometry internalCreateInstance(long handle) {
		// A zero handle returns null before any native type lookup.
		if (handle == 0) {
			return null;
		}
		return newInstance(GeometryNative.jni_GetType(handle), handle);
	}

	// 获取引擎几何对象的空间数据
	protected static int[] internalGetSpatialData(long handle) {
		return GeometryNative.jni_GetSpatialData(handle);
	}

	/**
	 * 返回几何对象的类型。
	 */
	public abstract GeometryType getType();

	/**
	 * 判断几何对象是否为空，即没有任何坐标点。
	 */
	public boolean isEmpty() {
		return GeometryNative.jni_IsEmpty(getHandle());
	}

	/**
	 * 返回本几何对象的副本。
	 */
	@Override
	public Geometry clone() {
		// Keeps this object reachable until this point, so its native object cannot be released
		// while jni_Clone is using it.
		makeSureNativeObjectLive(this);
		// The type code comes from getType, so a subclass whose type is not listed in newInstance
		// clones to null.
		return newInstance(Enum.internalGetUGCValue(getType()), GeometryNative.jni_Clone(getHandle()));
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			GeometryNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
