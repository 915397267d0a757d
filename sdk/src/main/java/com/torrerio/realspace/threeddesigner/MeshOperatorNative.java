/*
 * Declares the JNI entry points used by MeshOperator; each takes native object handles as long
 * values and returns handles, handle arrays or strings for the caller to wrap. The private
 * constructor and the package-private class keep it to this package.
 */
package com.torrerio.realspace.threeddesigner;

class MeshOperatorNative
{
	// Constructor
	private MeshOperatorNative()
	{
	}

	// Methods
	public static native long[] jni_BooleanOperation(long value1, long value2, int value3);	

	public static native void jni_ReverseMesh(long handle);

	public static native long [] jni_GetPolySets(long handle);

	public static native void jni_RemoveMeshSelfIntersection(long skeletonSetHandles, long newskeletonHandle);

	public static native long[] jni_MeshClip(long[] modelHandles,long clipGeoHandle,int type);

	public static native long[] jni_MeshCut(long sourceHandle, long cutGeoHandle, int[] keepType);

	public static native int[] jni_GetTypesAndCount(long inputSkeleton, double para0, double para1);

	public static native String[] jni_GetErrorInfos(long inputSkeleton, double para0, double para1);

	public static native long jni_IntersectionLine(long modelHandle1, long modelHandle2);	

	public static native long[] jni_MeshSplit(long meshObjectHandle,long splitPlaneHandle,int[] infoList,boolean bClose);
	/**
	 * Takes the clip settings as an object handle instead of the int that jni_MeshClip takes.
	 */
	public static native long[] jni_MeshClip2(long[] modelHandles,long clipGeoHandle,long clipParameterHandle);
}
