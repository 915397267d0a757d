/*
 * Static JNI bindings for the terrain layer collection. Every method takes the collection's native
 * handle first, each add variant returns a long, and the private constructor keeps the class from
 * being instantiated.
 */
package com.torrerio.realspace;

class TerrainLayersNative {
	private TerrainLayersNative() {
	}

	public static native long jni_add(long layersHandle, String datasetpath, boolean isDataset);

	/**
	 * Takes the collection handle, the layer handle and an index together, and reports the outcome
	 * as a boolean.
	 */
	public static native boolean jni_remove(long handle, long layerHandle, int index);

	public static native void jni_clear(long handle);

	public static native boolean jni_moveTo(long handle, int sourceIndex, int targetIndex);

	public static native int jni_indexOf(long handle, String value);

	/**
	 * Returns a long array produced by native code from the collection handle alone.
	 */
	public static native long[] jni_refleshFromUGC(long handle);

	public static native long jni_addDataset(long handle, String sctPath, boolean isDataset);

	/**
	 * Same arguments as jni_addDataset plus a name; jni_AddWithPassword adds a password on top of
	 * these.
	 */
	public static native long jni_AddWithName(long handle, String sctPath, boolean isDataset, String name);

	public static native long jni_AddWithPassword(long handle, String sctPath, boolean isDataset, String name, String password);

	/**
	 * @param handle
	 *            handle
	 * @param url
	 *            地址
	 * @param layername
	 *            图层名
	 * @return 地形图层
	 */
	public static native long jni_AddIserver(long handle, String url, String layername);

	// STK 添加DEM
	public static native long jni_AddSTK(long handle, String bindPoint, String name);

	// 获取坡度设置对象
	public static native long jni_GetSlopeSetting(long handle);

	// 设置坡度设置对象
	public static native void jni_SetSlopeSetting(long handle, long slopeHandle);

	// 获取坡度值
	public static native double jni_GetSlopeValue(long handle, double x, double y, double z);

	// 获取分层设色设置对象
	public static native long jni_GetHypsometricSetting(long handle);

	// 设置分层设色设置对象
	public static native void jni_SetHypsometricSetting(long handle, long hypsometrichandle);

	// 是否显示地形法线
	public static native boolean jni_IsNormalEnable(long handle);

	//设置是否显示地形法线
	public static native void jni_SetNormalEnable(long handle, boolean value);

    //地形填充方式
	public static native int jni_GetFillMode3D(long handle);

    //设置地形填充方式
	public static native void jni_SetFillMode3D(long handle, int value);

	// 获取坡向值
	public static native double jni_GetSlopeDirectionValue(long handle, double x, double y, double z);

	public static native void jni_Refresh(long handle);
}
