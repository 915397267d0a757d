/*
 * Declares the static JNI entry points behind ColorModulationInfo. jni_New returns a new handle,
 * and every other method takes a long handle as its first argument.
 */
package com.torrerio.realspace;

public class ColorModulationInfoNative {
	public static native long	jni_New();
 	public static native long	jni_New2(long Handle);
	public static native void	jni_Delete(long Handle);
	public static native void	jni_ClearHandle(long Handle);
	public static native void	jni_SetField(long Handle, String field);
	public static native String jni_GetField(long Handle);
	public static native void	jni_SetMinValue(long Handle, double minvalue);
	public static native double jni_GetMinValue(long Handle);
	public static native void	jni_SetMaxValue(long Handle, double maxvalue);
	public static native double jni_GetMaxValue(long Handle);
	
}
