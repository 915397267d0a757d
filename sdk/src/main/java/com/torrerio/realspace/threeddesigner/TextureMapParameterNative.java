/*
 * Native calls that create a texture-mapping parameter object behind a long handle and delete it.
 */
package com.torrerio.realspace.threeddesigner;

class TextureMapParameterNative {
	private TextureMapParameterNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);
}
