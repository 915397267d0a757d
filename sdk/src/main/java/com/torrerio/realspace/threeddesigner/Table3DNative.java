/*
 * Declares the static JNI entry points behind Table3D. Three of them return a new native handle:
 * plain, cloned from an existing handle, or built from five dimensions. jni_Delete frees a handle,
 * and the rest read or write one dimension on the handle passed first.
 */
package com.torrerio.realspace.threeddesigner;

class Table3DNative
{
	public static native long jni_New();
	public static native long jni_Clone(long Handle);
	public static native long jni_New1(double bottomLength,double bottomLength1,double topLength,double topLength1, double height);
	public static native double jni_GetBottomLength(long nHandle);
	public static native void jni_SetBottomLength(long nHandle,double value);
	public static native double jni_GetBottomLength1(long nHandle);
	public static native void jni_SetBottomLength1(long nHandle,double value);
	public static native double jni_GetTopLength(long nHandle);
	public static native void jni_SetTopLength(long nHandle,double value);
	public static native double jni_GetTopLength1(long nHandle);
	public static native void jni_SetTopLength1(long nHandle,double value);
	public static native double jni_GetHeight(long nHandle);
	public static native void jni_SetHeight(long nHandle,double value);
	public static native void jni_Delete(long handle);
	
}
