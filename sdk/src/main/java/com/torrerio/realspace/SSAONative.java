/*
 * Declares the native calls that SSAO forwards to; each takes the scene's native handle first, and
 * the private constructor prevents instances.
 */
package com.torrerio.realspace;

class SSAONative {

	private SSAONative() {
	}

	public static native void jni_SetEnable(long scene, boolean enable);
	
	public static native boolean jni_IsEnable(long scene);
	
	public static native void jni_SetKernelRadius(long scene, float radius);

	public static native float jni_GetKernelRadius(long scene);

	public static native void jni_SetPowerScale(long scene, float powerScale);

	public static native float jni_GetPowerScale(long scene);
}
