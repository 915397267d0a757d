/*
 * Native entry points for a GIM handle: create, delete, position (three doubles in, an x, y, z
 * array out) and heading.
 */
package com.torrerio.realspace.threeddesigner;

class ImportSettingGIMNative {
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetPosition(long handle, double x, double y, double z);

	public static native double[] jni_GetPosition(long handle);

	public static native double jni_GetHeading(long handle);

	public static native void jni_SetHeading(long handle, double heading);
}
