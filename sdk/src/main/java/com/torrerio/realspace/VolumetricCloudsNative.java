/*
 * Static native bridges for volumetric-cloud properties, each keyed by the scene handle that
 * VolumetricClouds obtains and checks before calling. The class is package-private and cannot be
 * instantiated, so only code in this package reaches it. The properties come as get/set pairs of
 * floats or ints, plus one double array for the shape offset.
 */
package com.torrerio.realspace;

class VolumetricCloudsNative
{
	/**
	 * Private constructor; only the static methods are ever used.
	 */
	private VolumetricCloudsNative()
	{
		// Ignore
	}

	public static native float jni_GetAltitude(long handle);

	public static native void jni_SetAltitude(long handle, float altitude);

	public static native boolean jni_GetEnable(long handle);

	public static native void jni_SetEnable(long handle, boolean enable);

	/**
	 * The returned int is decoded by VolumetricClouds.getQuality, where 1 is MEDIUM, 2 is HIGH and
	 * anything else is LOW.
	 */
	public static native int jni_GetQuality(long handle);

	public static native void jni_SetQuality(long handle, int quality);

	public static native int jni_GetType(long handle);

	public static native void jni_SetType(long handle, int type);

	public static native float jni_GetThickness(long handle);

	public static native void jni_SetThickness(long handle, float thickness);

	public static native int jni_GetNumPrimarySteps(long handle);

	public static native void jni_SetNumPrimarySteps(long handle, int numPrimarySteps);

	public static native int jni_GetNumLightSteps(long handle);

	public static native void jni_SetNumLightSteps(long handle, int numLightSteps);

	public static native float jni_GetVerticalShapeWindSpeed(long handle);

	public static native void jni_SetVerticalShapeWindSpeed(long handle, float verticalShapeWindSpeed);

	public static native int jni_GetCirrusType(long handle);

	public static native void jni_SetCirrusType(long handle, int type);

	public static native float jni_GetCirrusCloudy(long handle);

	public static native void jni_SetCirrusCloudy(long handle, float cloudy);

	/**
	 * VolumetricClouds treats this float as the cirrus on/off flag, comparing it exactly against
	 * 0.5.
	 */
	public static native float jni_GetCirrusRain(long handle);

	public static native void jni_SetCirrusRain(long handle, float rain);

	public static native float jni_GetWindSpeed(long handle);

	/**
	 * Through VolumetricClouds, the value arriving here has already been clamped to 0–500.
	 */
	public static native void jni_SetWindSpeed(long handle, float windSpeed);

	public static native float jni_GetWindDirection(long handle);

	/**
	 * Called by VolumetricClouds.setWindHeading with the heading unchanged.
	 */
	public static native void jni_SetWindDirection(long handle, float value);

	public static native float jni_GetShapeCoverage(long handle);

	/**
	 * VolumetricClouds clamps the value to 0–1 before calling.
	 */
	public static native void jni_SetShapeCoverage(long handle, float shapeCoverage);

	public static native float jni_GetShapeScale(long handle);

	public static native void jni_SetShapeScale(long handle, float shapeScale);

	public static native float jni_GetErosionFactor(long handle);

	public static native void jni_SetErosionFactor(long handle, float erosionFactor);

	public static native float jni_GetErosionScale(long handle);

	public static native void jni_SetErosionScale(long handle, float erosionScale);

	public static native float jni_GetDensityMultiplier(long handle);

	public static native void jni_SetDensityMultiplier(long handle, float densityMultiplier);

	/**
	 * The shape offset comes back as an array rather than a single float.
	 */
	public static native double[] jni_GetShapeOffset(long handle);

	public static native void jni_SetShapeOffset(long handle, double[] shapeOffset);
}
