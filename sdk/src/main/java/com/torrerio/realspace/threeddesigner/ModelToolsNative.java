/*
 * Declares the native entry points that ModelTools calls, with every model, dataset, datasource or
 * query parameter passed as a long handle. Results are booleans, single handles where 0 means
 * none, or handle arrays where ModelTools treats null as failure. jni_GetInstanceInfo must come
 * before jni_GetInstanceInfo2, which takes the array that the first call returned.
 */
package com.torrerio.realspace.threeddesigner;

@SuppressWarnings({"JniMissingFunction", "UnusedDeclaration"})
class ModelToolsNative {
	// The private constructor means the class is used only through its static methods.
	private ModelToolsNative() {
	}

	public static native boolean jni_GeoMode3DsToKML(long[] ptrList, String kmlFullPath, int fileType);

	public static native boolean jni_GeoMode3DsToKML2(long[] ptrList, String kmlFullPath, String fileType);

	public static native long jni_Compose(long[] ptrList);

	public static native long[] jni_Translate(long[] ptrList, double dbX, double dbY, double dbZ);

	public static native long jni_InstanceDatasetModel(long datasetHandle, long datasourceHandle, String name);

	public static native void jni_GetInstanceInfo2(long[] pSizePtr, String[] skeletonKeys, int[] skeletonStates,
												   String[] materialKeys, int[] materialStates, String[] textureKeys, int[] textureStates);

	public static native long[] jni_Rotate(long[] mPtrList, double x, double y, double z, double dXAngle, double dYAngle, double dZAngle);

	public static native long[] jni_GetInstanceInfo(long datasetHandle, int[] statesize);

	public static native boolean jni_Delete(long datasetHandle, long pParam);

	public static native long[] jni_Translate2(double x, double y, double z, long[] ptrList, double dbX, double dbY, double dbZ);
	public static native boolean jni_GenerateMaterialAsset(long datasetHandle, String strOutput);

	public static native long jni_CollinearPointRemove(long exbjlong);

	public static native long jni_TJunctionRepair(long exbjlong);
}
