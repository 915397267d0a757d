/*
 * Declares the static native entry points that Sightline calls, with no Java bodies. jni_New
 * yields the handle that every other method takes first until jni_Delete receives it. Colors go
 * across as packed ARGB ints and points as separate x, y, z doubles, while point reads come back
 * as three-element arrays and target indexes start at 0.
 */
package com.torrerio.realspace.spatialanalyst;

public class SightlineNative {
	public static native long jni_New(String strInfo);

	public static native void jni_SetHiddenColor(long handle, int color);

	public static native void jni_SetVisibleColor(long handle, int color);

	public static native void jni_SetViewerPosition(long handle, double x,
			double y, double z);

	public static native double[] jni_GetTargetPoint(long handle, int index);

	public static native boolean jni_Build(long handle, long sceneHandle);

	public static native void jni_Clear(long handle, long sceneHandle);

	public static native int jni_AddTargetPoint(long handle, double x, double y,
			double z);

	public static native int jni_GetTargetPointCount(long handle);

	public static native void jni_RemoveAllTargetPoints(long handle);

	public static native boolean jni_RemoveTargetPoint(long handle, int index);
	
	public static native void jni_SetTargetPoint(long handle, int index, double x, double y, double z); 

	public static native double[] jni_GetBarrierPoint(long handle, int index);

	public static native boolean jni_GetVisible(long handle, int index);

	public static native void jni_Delete(long handle);
}
