/*
 * Native entry points for Cylinder: jni_New, jni_New1 and jni_Clone return a long handle to a new
 * native cylinder, every other method takes that handle, and Cylinder.dispose passes it to
 * jni_Delete.
 */
package com.torrerio.realspace.threeddesigner;

class CylinderNative {
	public static native long jni_New();
	public static native long jni_Clone(long handle);
	public static native long jni_New1(double dTopRadius,  double dBottomRadius,  double dHeight);
	public static native double jni_GetTopRadius(long handle);
	public static native void jni_SetTopRadius(long handle,  double dTopRadius );
	public static native double jni_GetBottomRadius(long handle);
	public static native void jni_SetBottomRadius(long handle,  double dBottomRadius);
	public static native double jni_GetHeight(long handle);
	public static native void jni_SetHeight(long handle,  double dHeight);
	public static native void jni_Delete(long handle) ;
	
}
