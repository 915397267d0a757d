package com.torrerio.data;

/**
 * 三维面几何对象。
 */
public class GeoRegion3D extends Geometry3D {
	protected GeoRegion3D() {
	}

	/**
	 * 由一组点构造只有一个子对象的三维面。
	 */
	public GeoRegion3D(Point3Ds points) {
		if (points == null) {
			throw new NullPointerException(InternalResource.loadString("points", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		setHandle(GeoRegion3DNative.jni_New(), true);
		int count = points.getCount();
		double[] xs = new double[count];
		double[] ys = new double[count];
		double[] zs = new double[count];
		for (int i = 0; i < count; i++) {
			Point3D point = points.getItem(i);
			xs[i] = point.getX();
			ys[i] = point.getY();
			zs[i] = point.getZ();
		}
		GeoRegion3DNative.jni_AddPart(getHandle(), xs, ys, zs);
	}

	// 包装引擎中的三维面
	GeoRegion3D(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	public GeometryType getType() {
		return GeometryType.GEOREGION3D;
	}

	/**
	 * 把三维面转为三维模型几何对象，转换失败时返回 null。
	 * @param isLonLat 面的坐标是否为经纬度
	 */
	public GeoModel3D convertToGeoModel3D(boolean isLonLat) {
		checkHandle();
		long handle = GeoRegion3DNative.jni_ConvertToGeoModel3D(getHandle(), isLonLat);
		return handle == 0 ? null : new GeoModel3D(handle, true);
	}
}
