/*
 * Static native entry points for 3D vector layers, each addressed by a long native handle as its
 * first argument. They cover feature access, field values, visibility, quick rendering, LOD and
 * preload settings.
 */
package com.torrerio.realspace;

class Layer3DVectorNative {

	/**
	 * The private constructor prevents instances; only the static methods are used.
	 */
	private Layer3DVectorNative() {
	}
	
	/**
	 * Models travel as an array of native handles, and jni_GetFeature3Ds returns features the same
	 * way for the given object IDs.
	 */
	public static native void jni_AddGeoModels(long handle, long[] models);

	public static native long[] jni_GetFeature3Ds(long handle, int[] objectIDs);

	public static native long jni_GetFieldInfos(long handle);

	/**
	 * Field values come back as a native handle, looked up either by index or by field name.
	 */
	public static native long jni_GetFieldValueByIndex(long handle, int index);

	public static native long jni_GetFieldValueByName(long handle, String name);

	/**
	 * The typed getters each return one field value by index; a boolean array also goes to native
	 * with every call.
	 */
	public static native int jni_GetFieldValueIntByIndex(long handle, int fieldIndex, boolean[] values);
	public static native short jni_GetFieldValueShortByIndex(long handle, int fieldIndex, boolean[] values);

	public static native boolean jni_GetFieldValueBooleanByIndex(long handle,int fieldIndex, boolean[] values);

	public static native String jni_GetFieldValueCharByIndex(long handle, int fieldIndex, boolean[] values);

	public static native String jni_GetFieldValueDateByIndex(long handle, int fieldIndex, boolean[] values);

	public static native double jni_GetFieldValueDoubleByIndex(long handle, int fieldIndex, boolean[] values);

	public static native float jni_GetFieldValueFloatByIndex(long handle, int fieldIndex, boolean[] values);

	public static native byte jni_GetFieldValueByteByIndex(long handle, int fieldIndex, boolean[] values);

	public static native byte[] jni_GetFieldValueLongBinaryByIndex(long handle, int fieldIndex, boolean[] values);

	public static native String jni_GetFieldValueTextByIndex(long handle, int fieldIndex, boolean[] values);

	public static native void jni_ModifyFeature3Ds(long handle, long[] features);

	public static native boolean jni_IsQuickRender(long handle);

	public static native void jni_SetQuickRender(long handle, boolean value);

	public static native double jni_GetLODDistance(long handle);

	public static native void jni_SetLODDistance(long handle, double value);

	/**
	 * Applies one visibility flag to every listed object ID.
	 */
	public static native void jni_SetObjectsVisible(long handle, int[] ids, boolean visible);

	public static native boolean jni_IsLod(long handle);

	public static native void jni_SetPreloadRange(long handle, double range);

	public static native double jni_GetPreloadRange(long handle);

	public static native double jni_GetTileWidth(long handle);
	
	/**
	 * Takes an array of object IDs alongside an array of LOD values.
	 */
	public static native void jni_SetBestLOD(long handle, int[] ids, double[] lods);
	
	public static native double[] jni_GetBestLodValues(long handle);
}
