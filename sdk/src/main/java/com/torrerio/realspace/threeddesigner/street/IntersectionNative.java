/*
 * JNI entry points for the native intersection, each taking the handle from jni_New. The outline
 * comes back as a flat x,y,z array or as null.
 */
package com.torrerio.realspace.threeddesigner.street;

class IntersectionNative
{
	
	public static native long jni_New();
	    
	public static native void jni_Delete(long handle);
	    
	public static native int jni_GetID(long handle);
	
	public static native void jni_SetTurningRadius(long handle,int startRoadID,int endRoadID,double turningRaduis);
	
	public static native double jni_GetTurningRadius(long handle,int startRoadID,int endRoadID);
	
	public static native void jni_SetParameter(long handle, long parameter);
	
	public static native long jni_GetParameter(long handle);
	
	public static native double[] jni_GetOutline(long handle);
	
}
