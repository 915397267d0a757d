/*
 * JNI allocation and deletion of a native intersection parameter handle.
 */
package com.torrerio.realspace.threeddesigner.street;

class IntersectionParameterNative
{
	public static native long jni_New();
	    
	public static native void jni_Delete(long handle);
}
