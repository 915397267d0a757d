/*
 * Declares static JNI entry points with no Java bodies and no fields. jni_New takes a String and
 * returns a long, and every other method takes a long handle as its first argument, several of
 * them also taking a scene-control handle.
 */
package com.torrerio.realspace.spatialanalyst;

class ProfileNative {

	/**
	 * All members are static, so callers never need an instance.
	 */
	public ProfileNative() {
	}

	public static native long jni_New(String sceneType);

	public static native void jni_SetStartPoint(long handle, double x, double y, double z);

	public static native void jni_SetEndPoint(long handle, double x, double y, double z);

	public static native void jni_setExtendHeight(long handle, double height);

	/**
	 * The return type is void, so bounds can reach the caller only through the int array passed
	 * in.
	 */
	public static native void jni_GetImageBounds(long handle, int[] bounds);

	public static native void jni_OutputSceneToBitmap(long handle, long hbitmap);

	/**
	 * Like the bottom-right variant, this returns nothing and can report a position only through
	 * the double array argument.
	 */
	public static native void jni_GetLeftTopPosition(long handle, double[] pos);

	public static native void jni_GetRightBottomPosition(long handle, double[] pos);
	public static native boolean jni_Build(long handle, long hSceneControl);

	public static native void jni_Clear(long handle, long hSceneControl);

	public static native void jni_GetModelIDAndLayerIndex(long handle, long hSceneControl, double xClient,
			double yClient, int []id);

	public static native void jni_Delete(long handle);

	public static native long jni_GetObjsVisible(long handle, long hSceneControl, int []dim);

	public static native void jni_ReadObjsVisibleResult(long handle, long hSceneControl, String []objNames, Object []values);

	public static native long jni_GetPoint3Ds(long handle, long hSceneControl, long iserverLayer,
			String strLayerName, String strLayerType, String strLayerReadOnly);

	public static native double []jni_MeasurePoint3D(long handle, int xClient, int yClient);

}
