/*
 * Native entry points for CityGMLFeatureSeal, where every setter takes the face handle first.
 * Point data arrives split by axis: one ring as three parallel arrays, and interior rings as three
 * arrays with one row per ring. The Java side fills them so that the same index in xs, ys and zs
 * describes one point.
 */
package com.torrerio.data;

class CityGMLFeatureSealNative {
	private CityGMLFeatureSealNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static void jni_SetID(long instance, String id);

	public native static void jni_SetFilePath(long instance, String filePath);

	public native static void jni_SetImagePath(long instance, String imagePath);

	public native static void jni_SetTextureWrapMode(long instance, int mode);

	public native static void jni_SetExteriorRingID(long instance, String id);

	/**
	 * xs, ys and zs have equal length, one entry per point.
	 */
	public native static void jni_SetExteriorRing(long instance, double[] xs, double[] ys, double[] zs);

	public native static void jni_SetExteriorTextureCoord(long instance, double[] xs, double[] ys, double[] zs);

	public native static void jni_SetInteriorRingIDs(long instance, String[] ids);

	/**
	 * Row r of xs, ys and zs is ring r; rows may differ in length.
	 */
	public native static void jni_SetInteriorRings(long instance, double[][] xs, double[][] ys, double[][] zs);

	public native static void jni_SetInteriorTextureCoords(long instance, double[][] xs, double[][] ys,
			double[][] zs);

	// 颜色按 ARGB 存放在一个整数中
	public native static void jni_SetDiffuseColor(long instance, int color);
}
