/*
 * Declares the native entry points LabelCustomStyle calls: create, create from an existing handle,
 * delete, and string get and set for X, Y and Z rotation, each taking the native handle as a long.
 */
package com.torrerio.realspace;

class LabelCustomStyleNative {
	private LabelCustomStyleNative() {
	}

	public static native long jni_New();
	public static native long jni_New2(long handle);
	public static native  void jni_Delete(long handle);
	public static native String jni_GetRotateX(long handle);
	public static native  void jni_SetRotateX(long handle, String rotateX);
	public static native String jni_GetRotateY(long handle);
	public static native  void jni_SetRotateY(long handle, String rotateY);
	public static native String jni_GetRotateZ(long handle);
	public static native  void jni_SetRotateZ(long handle, String rotateZ);
}
