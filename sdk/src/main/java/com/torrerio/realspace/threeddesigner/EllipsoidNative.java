/*
 * Native entry points for Ellipsoid; jni_New, jni_New1 and jni_Clone return handles that every
 * getter, setter and jni_Delete take back, and each Set method pairs with the Get method of the
 * same name.
 */
package com.torrerio.realspace.threeddesigner;

class EllipsoidNative {
	
	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native long jni_New1(double dSemiAxisX,double dSemiAxisY,double dSemiAxisZ);

	public static native double jni_GetPriAxis(long handle);

	public static native void jni_SetPriAxis(long handle,double dSemiAxisX);

	public static native double jni_GetThiAxis(long handle);

	public static native void jni_SetThiAxis(long handle,double dSemiAxisY);

	public static native double jni_GetSecAxis(long handle);

	public static native void jni_SetSecAxis(long handle,double dSemiAxisZ);

	public static native void jni_Delete(long handle);
}
