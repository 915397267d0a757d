/*
 * Declares the static JNI entry points that TessellationParameter forwards to, each taking the
 * native handle first. jni_SetUVWParam links a TextureMapParameter by its handle, while the
 * wrapper answers getUVWParam from its own field rather than through jni_GetUVWParam.
 */
package com.torrerio.realspace.threeddesigner;

class TessellationParameterNative
{	
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native long jni_GetUVWParam(long handle);
	public static native void jni_SetUVWParam(long handle,long param);
	public static native boolean jni_IsGenerateTexCoord(long handle);
	public static native void jni_SetGenerateTexCoord(long handle ,boolean value);
	public static native double jni_GetNormalAngleThreshold(long handle);
	public static native void jni_SetNormalAngleThreshold(long handle ,double value);
	public static native boolean jni_IsGenerateNormal(long handle);
	public static native void jni_SetGenerateNormal(long handle ,boolean value);
	public static native int jni_GetResolution(long handle);
	public static native void jni_SetResolution(long handle ,int value);
}
