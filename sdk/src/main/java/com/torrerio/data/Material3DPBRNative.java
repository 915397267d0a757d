package com.torrerio.data;

/**
 * Native entry points that create a PBR material and set its base color, metallic factor and
 * roughness factor.
 */
class Material3DPBRNative {
	private Material3DPBRNative() {
	}

	public native static long jni_New();

	public native static void jni_SetBaseColor(long instance, double[] color);

	public native static void jni_SetMetallicFactor(long instance, float value);

	public native static void jni_SetRoughnessFactor(long instance, float value);
}
