/*
 * Native entry points for models: lifecycle, skeletons addressed by LOD index and skeleton index,
 * LOD lists passed as handle arrays, and materials addressed by index arrays or by name. A
 * whole-model transform is passed as a 16-value array. Model reads a returned handle of zero as
 * nothing found.
 */
package com.torrerio.data;

class ModelNative {
	private ModelNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long instance);

	public native static void jni_Delete(long instance);

	public native static void jni_AddSkeleton(long instance, long skeleton, double[] matrix);

	/**
	 * The matrix array receives the skeleton's transform. Model always passes a 16-element array
	 * here.
	 */
	public native static long jni_GetSkeleton(long instance, int lodIndex, int skeletonIndex, double[] matrix);

	public native static void jni_UpdateSkeleton(long instance, long skeleton);

	public native static int jni_GetSkeletonCount(long instance, int lodIndex);

	public native static int jni_GetLODCount(long instance);

	public native static int jni_GetTriangleCount(long instance, int lodIndex, int skeletonIndex);

	public native static void jni_SetLODs(long instance, long[] lods);

	public native static void jni_SetMaterial(long instance, int[] lodIndexes, int[] skeletonIndexes, long material);

	public native static long jni_GetMaterial(long instance, String name);

	public native static String jni_GetMaterialName(long instance, int lodIndex, int skeletonIndex);

	public native static void jni_SetMatrix(long instance, double[] matrix);
}
