/*
 * Declares the static JNI entry points that TerrainLayers calls with a scene or collection handle;
 * the private constructor prevents instances.
 */
package com.torrerio.realspace;

class TerrainLayersNative {

    private TerrainLayersNative() {
        // 工具类，不提供构造函数
    }

    public native static long jni_add(long handle, String name, boolean addToHead);

    public native static boolean jni_remove(long handle, int nIndex);

    public native static void jni_clear(long handle);

    /**
     * The third argument is a relative offset from sourceIndex, not a target index.
     */
    public native static boolean jni_moveTo(long handle,
                                            int sourceIndex, int offset);

    public native static int jni_indexOf(long handle, String name);

    public native static long[] jni_refleshFromUGC(long handle);

    public native static long jni_addDataset(long handle, String name, boolean bonTop);

    public native static long jni_AddWithName(long handle, String name, boolean addToHead, String terrainLayerName);

    public native static long jni_AddWithPassword(long handle, String name, boolean addToHead, String terrainLayerName, String serverPWD);

    public native static long jni_AddIserver(long handle, String url, String name);

}
