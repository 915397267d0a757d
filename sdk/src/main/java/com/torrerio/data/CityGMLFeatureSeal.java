/*
 * Fills one native CityGML face: ids, file and image paths, wrap mode, colour, and the exterior
 * and interior rings with their texture coordinates. Points never cross as objects. The private
 * coordinates helpers split one point set into separate x, y and z arrays, and a list of rings
 * into three arrays of arrays with one row per ring. Each ring setter converts before checking the
 * handle, so a null argument fails first with its own message.
 */
package com.torrerio.data;

import java.awt.Color;
import java.util.List;

/**
 * CityGML 面要素：一个多边形（或三角形）的外环、内环及其纹理坐标、纹理图片和颜色，由引擎读取后生成模型。
 */
public class CityGMLFeatureSeal extends InternalHandleDisposable {
	/**
	 * 构造一个空的面要素。
	 */
	public CityGMLFeatureSeal() {
		setHandle(CityGMLFeatureSealNative.jni_New(), true);
	}

	/**
	 * 设置多边形的 gml:id。
	 */
	public void setID(String id) {
		checkHandle();
		CityGMLFeatureSealNative.jni_SetID(getHandle(), id);
	}

	/**
	 * 设置面要素所在的 CityGML 文件的路径，纹理图片的路径相对于它。
	 */
	public void setFilePath(String filePath) {
		checkHandle();
		CityGMLFeatureSealNative.jni_SetFilePath(getHandle(), filePath);
	}

	/**
	 * 设置纹理图片的路径（相对于 CityGML 文件）。
	 */
	public void setImagePath(String imagePath) {
		checkHandle();
		CityGMLFeatureSealNative.jni_SetImagePath(getHandle(), imagePath);
	}

	/**
	 * 设置纹理的环绕方式。
	 */
	public void setTextureWrapMode(TextureWrapMode mode) {
		if (mode == null) {
			throw new NullPointerException(InternalResource.loadString("mode", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// The wrap mode is sent as its engine value.
		CityGMLFeatureSealNative.jni_SetTextureWrapMode(getHandle(), Enum.internalGetUGCValue(mode));
	}

	/**
	 * 设置外环的 gml:id。
	 */
	public void setExteriorRingID(String id) {
		checkHandle();
		CityGMLFeatureSealNative.jni_SetExteriorRingID(getHandle(), id);
	}

	/**
	 * 设置外环的点。
	 */
	public void setExteriorRing(Point3Ds points) {
		// For points (1,2,3) and (4,5,6), this gives [1,4], [2,5] and [3,6], sent as xs, ys and
		// zs.
		double[][] coordinates = coordinates(points);
		checkHandle();
		CityGMLFeatureSealNative.jni_SetExteriorRing(getHandle(), coordinates[0], coordinates[1], coordinates[2]);
	}

	/**
	 * 设置外环各点的纹理坐标（点的 x、y 为 u、v）。
	 */
	public void setExteriorTextureCoord(Point3Ds coords) {
		// Uses the same split as setExteriorRing, so u lands in xs and v in ys.
		double[][] coordinates = coordinates(coords);
		checkHandle();
		CityGMLFeatureSealNative.jni_SetExteriorTextureCoord(getHandle(), coordinates[0], coordinates[1],
				coordinates[2]);
	}

	/**
	 * 设置各内环的 gml:id。
	 */
	public void setInteriorRingIDs(List<String> ids) {
		if (ids == null) {
			throw new NullPointerException(InternalResource.loadString("ids", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// The list is copied into an array in the list's order.
		CityGMLFeatureSealNative.jni_SetInteriorRingIDs(getHandle(), ids.toArray(new String[0]));
	}

	/**
	 * 设置各内环的点。
	 */
	public void setInteriorRings(List<Point3Ds> rings) {
		// Row i of each of the three arrays holds ring i, so rings may have different lengths.
		double[][][] coordinates = coordinates(rings);
		checkHandle();
		CityGMLFeatureSealNative.jni_SetInteriorRings(getHandle(), coordinates[0], coordinates[1], coordinates[2]);
	}

	/**
	 * 设置各内环各点的纹理坐标（点的 x、y 为 u、v）。
	 */
	public void setInteriorTextureCoords(List<Point3Ds> coords) {
		// Same row layout as setInteriorRings, with one row per ring of texture coordinates.
		double[][][] coordinates = coordinates(coords);
		checkHandle();
		CityGMLFeatureSealNative.jni_SetInteriorTextureCoords(getHandle(), coordinates[0], coordinates[1],
				coordinates[2]);
	}

	/**
	 * 设置面的漫反射颜色（含透明度）。
	 */
	public void setDiffuseColor(Color color) {
		if (color == null) {
			throw new NullPointerException(InternalResource.loadString("color", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// getRGB packs alpha, red, green and blue into one int, so transparency is kept.
		CityGMLFeatureSealNative.jni_SetDiffuseColor(getHandle(), color.getRGB());
	}

	public void dispose() {
		// Deletes only an owned, non-zero handle, then clears it in every case.
		if (getIsDisposable() && getHandle() != 0) {
			CityGMLFeatureSealNative.jni_Delete(getHandle());
		}
		clearHandle();
	}

	// 把点集拆成 x、y、z 三个数组
	private static double[][] coordinates(Point3Ds points) {
		if (points == null) {
			throw new NullPointerException(InternalResource.loadString("points", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		// An empty point set gives three empty arrays, not null.
		int count = points.getCount();
		double[][] result = new double[3][count];
		for (int i = 0; i < count; i++) {
			Point3D point = points.getItem(i);
			result[0][i] = point.getX();
			result[1][i] = point.getY();
			result[2][i] = point.getZ();
		}
		return result;
	}

	// 把每个点集拆成 x、y、z 三个数组，依次放在结果的第一维
	private static double[][][] coordinates(List<Point3Ds> pointsList) {
		if (pointsList == null) {
			throw new NullPointerException(InternalResource.loadString("points", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		// Inner arrays start as null and are filled one ring at a time. A null ring in the list
		// throws from the single-set helper under the name points; an empty list gives three empty
		// outer arrays.
		double[][][] result = new double[3][pointsList.size()][];
		for (int i = 0; i < pointsList.size(); i++) {
			double[][] coordinates = coordinates(pointsList.get(i));
			result[0][i] = coordinates[0];
			result[1][i] = coordinates[1];
			result[2][i] = coordinates[2];
		}
		return result;
	}
}
