/*
 * Declares the native calls behind InstanceCollection. Most of them take the collection handle
 * from jni_New as their first argument, with models keyed by string ID and instances by int ID.
 */
package com.torrerio.realspace;

public class InstanceCollectionNative {

    public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native boolean jni_AddModel(long handle,String modelName,long modelHandle);

	public static native boolean jni_DeleteModel(long handle,String modelName);

	public static native boolean jni_UpdateModel(long handle,String modelName,long modelHandle);

	/**
	 * InstanceCollection.getModel treats a 0 result as meaning that no model has the given ID.
	 */
	public static native long jni_GetModel(long handle,String modelName);

	public static native String jni_GetModelID(long handle,int id);

	public static native int[] jni_AddInstances(long handle,String modelId,long[] instanceStateHandle);

	public static native void jni_UpdateInstance(long handle,int id,long instanceStateHandle);

	public static native void jni_DeleteInstances(long handle,int[] id);

	/**
	 * InstanceCollection wraps the returned state handle and then hands it to
	 * jni_ReleaseInstanceState.
	 */
	public static native long jni_GetInstance(long handle,int id);

	public static native void jni_ReleaseInstanceState(long handle);

    public static native boolean jni_FromJson(long handle,String filePath);

    /**
     * InstanceCollection.save passes a folder and a file name here as two separate arguments.
     */
    public static native boolean jni_ToJson(long handle,String filePath,String fileName);

    public  static native void jni_SetName(long handle,String name);

    public static native String jni_GetName(long handle);

    public static native void jni_SetIsLonLat(long handle, boolean bLonlat);

    public static native boolean jni_IsLonLat(long handle);

    public static native String[] jni_GetModelIDs(long handle);

    public static native int[] jni_GetInstanceIDs(long handle,String modelId);
}
