/*
 * Static JNI bindings that set scale, rotation about three axes, and an x/y/z translation on a
 * native layer instance handle.
 */
package com.torrerio.realspace;

class Layer3DOSGBFileNative {
	private Layer3DOSGBFileNative() {
	}

	public native static void jni_SetARModelScale(long instance, double value);

	public native static void jni_SetARModelRotation(long instance, double rotX, double rotY, double rotZ);

	public native static void jni_SetTranslation(long instance, double x, double y, double z);
}
