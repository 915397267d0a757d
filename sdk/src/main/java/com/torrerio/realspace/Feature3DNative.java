/*
 * Static native calls on feature handles: create, delete, read ID and name, and get or set the
 * geometry handle, where a returned 0 means no geometry.
 */
package com.torrerio.realspace;

class Feature3DNative {
	private Feature3DNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static int jni_GetID(long handle);

	public native static String jni_GetName(long handle);

	public native static long jni_GetGeometry(long handle);

	public native static void jni_SetGeometry(long handle, long geometryHandle);
}
