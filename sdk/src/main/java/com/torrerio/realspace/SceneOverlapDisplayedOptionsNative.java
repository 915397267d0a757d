/*
 * Static JNI entry points that all take the long handle returned by jni_New, except jni_New
 * itself. The private constructor means the class is never instantiated.
 */
package com.torrerio.realspace;

/**
 * 
 * 场景下存在重叠时的对象显示选项 
 * 
 */
public class SceneOverlapDisplayedOptionsNative {
	
	private SceneOverlapDisplayedOptionsNative()
	{
		
	}
	public static native long jni_New();
	/**
	 * Releases the object created by jni_New; the wrapper calls it only from dispose with a
	 * nonzero handle.
	 */
	public static native void jni_Delete(long handle);
	public static native int[] jni_GetOverlappedSpaceSize(long handle);
	public static native void jni_SetOverlappedSpaceSize(long handle, int[] overlappedSpaceSize);
	public static native boolean jni_IsAllowIconWithTextDisplay(long handle);
	public static native void jni_SetAllowIconWithTextDisplay(long handle, boolean allowIconWithTextDisplay);
}
