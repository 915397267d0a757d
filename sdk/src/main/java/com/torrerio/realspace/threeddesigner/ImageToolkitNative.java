/*
 * Declares the native entry points for texture adjustment and inpainting; each takes source and
 * sketch pixels with their sizes and returns processed pixels as bytes.
 */
package com.torrerio.realspace.threeddesigner;

// 影像处理工具
class ImageToolkitNative {
	public static native byte[] jni_AdjustProperties(int[] dataPixels, int width, int height,
			int[] sketchPixels, int sketchWidth, int sketchHeight, float[] parameters);
	
	public static native byte[] jni_AdjustProperties(int[] dataPixels, int width, int height,
			int[] sketchPixels, int sketchWidth, int sketchHeight, float[] parameters, int[] background);

	public static native byte[] jni_Inpaint(int[] dataPixels, int width, int height,
			int[] sketchPixels, int sketchWidth, int sketchHeight, float inpaintRadius);
	
}
