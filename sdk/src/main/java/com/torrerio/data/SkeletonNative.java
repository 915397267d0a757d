/*
 * Declares the native calls behind Skeleton. Unlike the other native classes here, this one is
 * public, so code outside the package can read the vertex indexes directly.
 */
package com.torrerio.data;

/**
 * 骨架的本地方法；转换工具直接取用其中的顶点索引。
 */
public class SkeletonNative {
	private SkeletonNative() {
	}

	/**
	 * Returns a new handle, which the caller owns.
	 */
	public native static long jni_Clone(long instance);

	public native static void jni_Delete(long instance);

	public native static String jni_GetName(long instance);

	public native static void jni_SetName(long instance, String name);

	public native static long jni_GetMaterial(long instance);

	public native static void jni_SetMaterial(long instance, long material);

	public native static double[] jni_GetVertices(long instance);

	// isTriangles 为 true 时返回三角形的顶点索引，为 false 时返回面（外环）的顶点索引
	public native static int[] jni_GetIndexes(long instance, boolean isTriangles);

	public native static int[] jni_GetTextureIndexes(long instance);

	/**
	 * Holds one row per texture layer, each row made of u, v pairs.
	 */
	public native static float[][] jni_GetTextureCoords(long instance);

	public native static boolean jni_IsFace(long instance);
}
