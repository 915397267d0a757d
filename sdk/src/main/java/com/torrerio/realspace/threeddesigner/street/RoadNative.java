/*
 * JNI entry points for the native road, each taking the handle from jni_New. IDs, names, the
 * reference line, the parameter handle and the derived geometry cross as primitives, strings and
 * flat x,y,z arrays.
 */
package com.torrerio.realspace.threeddesigner.street;

class RoadNative
{
	public static native long jni_New();
    
	public static native void jni_Delete(long handle);
    
	public static native int jni_GetID(long handle);
	
	public static native int jni_GetStartID(long handle);
	
	public static native int jni_GetEndID(long handle);
		
	/**
	 * Receives the array from convertToDoubleArray, with three doubles per point and at least six
	 * values when called from Road.setReferenceLine.
	 */
	public static native void jni_SetReferenceLine(long handle,double[] points);
	
	public static native double[] jni_GetReferenceLine(long handle);
    	
	public static native void jni_SetName(long handle,String name);
	
	public static native String jni_GetName(long handle);
	
	public static native void jni_SetUserID(long handle,String UserID);
	
	public static native String jni_GetUserID(long handle);
	
	public static native void jni_SetParameter(long handle, long parameter);
	
	/**
	 * Road.getParameter treats a zero result as no parameter.
	 */
	public static native long jni_GetParameter(long handle);
	
	public static native double[] jni_GetOutline(long handle);
	
	public static native double[] jni_GetLaneOutline(long handle,int laneID);
	
	public static native double[] jni_GetCenterLine(long handle);
	
	public static native double[] jni_GetLaneCenterLine(long handle,int laneID);
}
