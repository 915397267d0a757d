/*
 * Static JNI methods behind EnvironmentLight, each keyed by a scene handle. They cover the map
 * path, intensity and enable flag, and pass coefficients as a flat double array of x, y, z
 * triples.
 */
package com.torrerio.realspace;

public class EnvironmentLightNative {
	 public static native String jni_GetEnvironmentMap(long scene);
	    public static native void jni_SetEnvironmentMap(long scene, String environmentMap);
	    public static native double jni_GetEnvironmentMapIntensity(long scene);
	    public static native void jni_SetEnvironmentMapIntensity(long scene,double intensity);
	    public static native double[] jni_GetSphericalHarmonicCoefficients(long scene);
	    public static native void jni_SetSphericalHarmonicCoefficients(long scene, double[] coefficients);
	    public static native boolean jni_IsEnvironmentMapEnable(long scene);
	    public static native void jni_SetEnvironmentMapEnable(long scene,boolean enable);

}
