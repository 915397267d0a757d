/*
 * Native create and delete for BoundingBox; jni_New takes the lower corner's x, y, z, then the
 * upper corner's.
 */
package com.torrerio.data;

class BoundingBoxNative {
	private BoundingBoxNative() {
	}

	public native static long jni_New(double lowerX, double lowerY, double lowerZ, double upperX, double upperY,
			double upperZ);

	public native static void jni_Delete(long instance);
}
