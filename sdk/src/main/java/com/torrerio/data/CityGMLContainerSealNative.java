/*
 * Native side of CityGMLContainerSeal: create, delete and setters that take the container handle
 * first. Child and face seals arrive as arrays of handles, and attributes as parallel name and
 * value arrays.
 */
package com.torrerio.data;

class CityGMLContainerSealNative {
	private CityGMLContainerSealNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);

	public native static void jni_SetID(long instance, String id);

	public native static void jni_SetType(long instance, int type);

	public native static void jni_SetProjectionInfo(long instance, String projectionInfo);

	/**
	 * The array holds one handle per child, in list order.
	 */
	public native static void jni_SetChildContainerSeals(long instance, long[] seals);

	public native static void jni_SetFeatureSeals(long instance, long[] seals);

	public native static void jni_SetAttributes(long instance, String[] names, String[] values);
}
