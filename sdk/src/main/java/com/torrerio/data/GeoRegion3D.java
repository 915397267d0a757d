/*
 * Wraps a native three-dimensional region and converts it into a model geometry. Rings are added
 * by splitting their points into x, y and z arrays with the shared coordinates helper. The same
 * helper turns texture coordinates into u and v arrays for the textured conversion. Both
 * conversions return an owning GeoModel3D, or null when the native side returns a zero handle.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 三维面几何对象。
 */
public class GeoRegion3D extends Geometry3D {
	/**
	 * 构造一个空的三维面。
	 */
	public GeoRegion3D() {
		setHandle(GeoRegion3DNative.jni_New(), true);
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
		// The handle must be set before addPart runs, because addPart checks it and passes it to
		// the native call.
		addPart(points);
	}

	// 包装引擎中的三维面
	GeoRegion3D(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	public GeometryType getType() {
		return GeometryType.GEOREGION3D;
	}

	/**
	 * 添加一个子对象（环）。
	 */
	public void addPart(Point3Ds points) {
		if (points == null) {
			throw new NullPointerException(InternalResource.loadString("points", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		double[][] coordinates = coordinates(points);
		GeoRegion3DNative.jni_AddPart(getHandle(), coordinates[0], coordinates[1], coordinates[2]);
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

	/**
	 * 把三维面转为带纹理坐标的三维模型几何对象，转换失败时返回 null。
	 * @param isLonLat 面的坐标是否为经纬度
	 * @param textureCoords 依次对应各子对象各点的纹理坐标（点的 x、y 为 u、v）
	 */
	public GeoModel3D convertToGeoModel3D(boolean isLonLat, ArrayList<Point3D> textureCoords) {
		if (textureCoords == null) {
			throw new NullPointerException(InternalResource.loadString("textureCoords",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		checkHandle();
		Point3Ds points = new Point3Ds();
		for (Point3D point : textureCoords) {
			points.add(point);
		}
		// Only the x and y rows go to the native call as u and v; the z row of the texture points
		// is not passed.
		double[][] coordinates = coordinates(points);
		long handle = GeoRegion3DNative.jni_ConvertToGeoModel3DWithTextureCoords(getHandle(), isLonLat,
				coordinates[0], coordinates[1]);
		return handle == 0 ? null : new GeoModel3D(handle, true);
	}

	// 把点集拆成 x、y、z 三个数组
	private static double[][] coordinates(Point3Ds points) {
		int count = points.getCount();
		// Row 0 holds x, row 1 holds y and row 2 holds z. For the two points (1,2,3) and (4,5,6)
		// the result is {{1,4},{2,5},{3,6}}.
		double[][] result = new double[3][count];
		for (int i = 0; i < count; i++) {
			Point3D point = points.getItem(i);
			result[0][i] = point.getX();
			result[1][i] = point.getY();
			result[2][i] = point.getZ();
		}
		return result;
	}
}
