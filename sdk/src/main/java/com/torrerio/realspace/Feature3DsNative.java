/*
 * Static native calls on a feature-collection handle, grouped by purpose. They read and write its
 * descriptive properties and camera, edit its children (single features or nested collections) by
 * adding, inserting, swapping, removing or clearing, convert its contents to and from KML text and
 * files, and enumerate its children. Children are always passed and returned as long handles, and
 * the collection itself is the first argument of each call.
 */
package com.torrerio.realspace;

class Feature3DsNative {
	private Feature3DsNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static String jni_GetName(long handle);

	public native static void jni_SetName(long handle, String value);

	public native static String jni_GetDescription(long handle);

	public native static void jni_SetDescription(long handle, String value);

	public native static boolean jni_GetVisible(long handle);

	public native static void jni_SetVisible(long handle, boolean value);

	/**
	 * Takes a caller-supplied double array alongside the handle and returns a long handle.
	 */
	public native static long jni_GetCamera(long handle, double[] viewParameters);

	public native static void jni_SetCamera(long handle, long cameraHandle);

	/**
	 * Lets camera values be passed as plain numbers instead of a camera handle, with the altitude
	 * mode given as an int.
	 */
	public native static void jni_SetCameraValue(long handle, double longitude, double latitude, double altitude,
			int altitudeMode, double heading, double tilt);

	/**
	 * Add and insert calls return a long handle; the names ending in Feature3Ds and 1 take a
	 * collection handle where the others take a feature handle.
	 */
	public native static long jni_AddFeature3D(long handle, long featureHandle);

	public native static long jni_AddFeature3Ds(long handle, long featuresHandle);

	public native static long jni_insert(long handle, long featureHandle, int index);

	public native static long jni_insert1(long handle, long featuresHandle, int index);

	public native static void jni_Swap(long handle, int index1, int index2);

	public native static void jni_RemoveFeature3D(long handle, long featureHandle);

	public native static void jni_RemoveFeature3Ds(long handle, long featuresHandle);

	public native static void jni_Clear(long handle);

	public native static String jni_ToKML(long handle);

	/**
	 * Loading KML text or a KML file reports a boolean result, while writing KML or KMZ files
	 * returns nothing.
	 */
	public native static boolean jni_FromKML(long handle, String kml);

	public native static boolean jni_FromKMLFile(long handle, String kmlFile);

	public native static void jni_ToKMLFile(long handle, String kmlFile);

	public native static void jni_ToKMZFile(long handle, String kmzFile);

	public native static int jni_GetCount(long handle);

	/**
	 * Receives handles into a long array supplied by the caller.
	 */
	public native static void jni_Fill(long handle, long[] handles);

	// 子对象的类型：2 为要素，3 为要素集
	public native static int jni_GetType(long handle);
}
