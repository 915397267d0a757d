package com.torrerio.data;

/**
 * 几何对象的基类。
 */
public abstract class Geometry extends InternalHandleDisposable {
	protected Geometry() {
	}

	// 按引擎中几何对象的类型值新建对应的（尚无句柄的）几何对象，不支持的类型返回 null
	private static Geometry newInstance(int ugcType) {
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOLINE)) {
			return new GeoLine();
		}
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOLINE3D)) {
			return new GeoLine3D();
		}
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOPLACEMARK)) {
			return new GeoPlacemark();
		}
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOMODEL)) {
			return new GeoModel();
		}
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOBOX)) {
			return new GeoBox();
		}
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOREGION)) {
			return new GeoRegion();
		}
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOREGION3D)) {
			return new GeoRegion3D();
		}
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOMODEL3D)) {
			return new GeoModel3D();
		}
		if (ugcType == Enum.internalGetUGCValue(GeometryType.GEOTIM)) {
			return new GeoTIM();
		}
		return null;
	}

	// 根据引擎对象的类型创建对应的几何对象
	protected static Geometry internalCreateInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		Geometry geometry = newInstance(GeometryNative.jni_GetType(handle));
		if (geometry != null) {
			geometry.setHandle(handle, true);
		}
		return geometry;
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
		makeSureNativeObjectLive(this);
		Geometry geometry = newInstance(Enum.internalGetUGCValue(getType()));
		geometry.setHandle(GeometryNative.jni_Clone(getHandle()), true);
		return geometry;
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			GeometryNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
