/*
 * Declares the static native entry points behind Viewshed3D. Every method except jni_New takes the
 * long handle that jni_New returned. Results come back as primitives, as geometry handles for the
 * caller to wrap, or by filling arrays the caller allocates.
 */
package com.torrerio.realspace.spatialanalyst;

class Viewshed3DNative {
	public Viewshed3DNative() {
	}

	/**
	 * The returned handle is stored by Viewshed3D, and zero is the value it treats as disposed.
	 */
	public static native long jni_New(String name);

	public static native void jni_SetViewerPosition(long handle , double x , double y, double z);

	public static native void jni_SetDirection(long handle, double direction);

	public static native void jni_SetPitch(long handle , double pitch);

	public static native void jni_SetHorizontalFov(long handle, double fov);

	public static native void jni_SetVerticalFov(long handle, double fov);

	public static native void jni_SetDistance(long handle, double distance);

	public static native void jni_SetVisibleAreaColor(long handle, int RGB);

	public static native void jni_SetHiddenAreaColor(long handle, int RGB);

	public static native void jni_SetHintLineColor(long handle, int RGB);

	public static native void jni_SetAnalysisQuality(long handle, int quality);

	public static native void jni_SetDistDirByPoint(long handle, double x, double y, double z);

	public static native boolean jni_Build(long handle, long sceneHandle);

	public static native void jni_Clear(long handle, long sceneHandle);

	public static native double jni_GetDistance(long handle);

	public static native double jni_GetPitch(long handle);

	public static native double jni_GetDirection(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_GetInViewport(long handle);

	public static native void jni_SetInViewport(long handle , int inviewport);

	/**
	 * Writes the object count into lengths[0] and returns a handle. That handle is the second
	 * argument to jni_GetObjsVisible.
	 */
	public static native long jni_GetObjsVisibleLength(long handle, long sceneHandle, int[] lengths);

	/**
	 * The scene handle comes first here. It fills caller-allocated arrays sized from the count.
	 */
	public static native void jni_GetObjsVisible(long scene, long handle, String[] names,Object[] itemIDs);

	public static native long jni_GetVisibleBody(long handle);

	public static native long jni_GetVisibleInterface(long handle);

	public static native long jni_GetHiddenBody(long handle);

	public static native long jni_GetFrustumBody(long handle);

	/**
	 * Returns coordinates flattened as consecutive x, y, z values.
	 */
	public static native double[] jni_GetBarrierPoints(long handle);

}
