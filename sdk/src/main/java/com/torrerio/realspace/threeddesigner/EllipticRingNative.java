/*
 * Native entry points for EllipticRing: jni_New, jni_New1 and jni_Clone return a handle that each
 * getter, setter and jni_Delete receives, and jni_New1 takes the three sizes in the order the Java
 * constructor checks them.
 */
package com.torrerio.realspace.threeddesigner;

class EllipticRingNative {
	
	
	public static native long jni_New();
	public static native long jni_New1(double dSemiMajorAxis,  double dSemiMinorAxis,  double dPipeRadius) ;
	public static native long jni_Clone(long handle);
	public static native double jni_GetSemiMajorAxis(long handle);
	public static native void jni_SetSemiMajorAxis(long handle,double dSemiMajorAxis);
	public static native double jni_GetSemiMinorAxis(long handle);
	public static native void jni_SetSemiMinorAxis(long handle,double dSemiMinorAxis);
	public static native double jni_GetPipeRadius(long handle);
	public static native void jni_SetPipeRadius(long handle,double dPipeRadius);
	
	public static native void jni_Delete(long handle);
	
}
