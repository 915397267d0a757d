/*
 * Native entry points that create three-dimensional regions, append rings as parallel coordinate
 * arrays, and convert regions into model handles, where callers read zero as failure.
 */
package com.torrerio.data;

class GeoRegion3DNative {
	private GeoRegion3DNative() {
	}

	public native static long jni_New();

	public native static void jni_AddPart(long instance, double[] xs, double[] ys, double[] zs);

	public native static long jni_ConvertToGeoModel3D(long instance, boolean isLonLat);

	public native static long jni_ConvertToGeoModel3DWithTextureCoords(long instance, boolean isLonLat, double[] us,
			double[] vs);
}
