/*
 * Static JNI bindings for a single terrain layer, each taking that layer's native handle, which
 * TerrainLayer checks is nonzero before calling. The private constructor keeps the class from
 * being instantiated.
 */
package com.torrerio.realspace;

class TerrainLayerNative{
	private TerrainLayerNative() {
	}

	public static native String jni_getName(long handle);

	public static native String jni_getCaption(long handle);

	public static native void jni_setCaption(long handle, String caption);

	public static native String jni_getDescription(long handle);

	public static native void jni_setDescription(long handle, String description);

	public static native boolean jni_isVisible(long handle);

	public static native void jni_setVisible(long handle, boolean value);

	/**
	 * TerrainLayer.getDataName returns this string unchanged.
	 */
	public static native String jni_getSCTFile(long handle);

	/**
	 * Writes into the caller's array instead of returning one; TerrainLayer passes a fresh array
	 * of four doubles and reads all four.
	 */
	public static native void jni_getBounds(long handle, double[] bounds);

	public static native int jni_getSampleSize(long handle);

	public static native int jni_getBeginLevel(long handle);

	public static native int jni_getEndLevel(long handle);

	public static native String jni_getOutputCacheDirectory(long handle);

	public static native String jni_getNetDataLink(long handle);

	public static native void jni_Delete(long handle);

	public static native void jni_SetName(long handle, String name);

	public static native String jni_GetPassword(long handle);

	public static native String jni_GetDatasetName(long handle);

	public static native String jni_GetDataSourceName(long handle);

	/**
	 * Needs the terrain layer collection handle as well as the layer handle; TerrainLayer.getType
	 * turns the int into a TerrainType with InternalEnum.parse.
	 */
	public static native int jni_GetType(long handle, long scenehandle);

	public static native int jni_GetBeginLevel(long handle);

	public static native int jni_GetEndLevel(long handle);
	// 地形是否显示为球面
	public static native boolean jni_GetIsShowGlobe(long handle);
	public static native void jni_SetIsShowGlobe(long handle, boolean isShowGlobe);
	// 地形的LOD范围尺寸
	public static native double jni_GetLODRangeScale(long handle);
	public static native void jni_SetLODRangeScale(long handle, double value);
	// 地形的最高高程值
	public static native double jni_GetMaxHeight(long handle);
	// 地形的最小高程值
	public static native double jni_GetMinHeight(long handle);

	//获取地形图层的连接信息（仅HBase格式有效）
	public static native String jni_GetConnectionInfo(long handle);

	//获取地形图层存储格式
	public static native int jni_GetStoreType(long handle);
}
