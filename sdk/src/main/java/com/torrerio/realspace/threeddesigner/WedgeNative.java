/*
 * Declares the static native functions behind Wedge: two creators returning new handles (default,
 * or from five dimensions plus top x and y offsets), a clone, and a getter and setter for each
 * dimension, each taking the wedge handle first. The top offset is read as two coordinates but
 * written in one call.
 */
package com.torrerio.realspace.threeddesigner;

class WedgeNative {
	public native static long jni_New();
	public native static long jni_Clone(long handle);
	public native static long jni_New1(double dBottomLength, double dBottomWidth, double dTopLength, double dTopWidth, double dHeight,double dTopXOffset , double dTopYOffset);
	public native static double jni_GetBottomLength(long handle);
	public native static void jni_SetBottomLength(long handle, double length);
	public native static double jni_GetTopLength(long handle);
	public native static void jni_SetTopLength(long handle, double length);
	public native static double jni_GetBottomWidth(long handle);
	public native static void jni_SetBottomWidth(long handle, double width);
	public native static double jni_GetTopWidth(long handle);
	public native static void jni_SetTopWidth(long handle, double width);
	public native static double jni_GetHeight(long handle);
	public native static void jni_SetHeight(long handle, double height);
	public native static double jni_GetTopXOffset(long handle);
	public native static double jni_GetTopYOffset(long handle);
	public native static void jni_SetTopOffset(long handle, double dXoffset, double dYoffset);
}
