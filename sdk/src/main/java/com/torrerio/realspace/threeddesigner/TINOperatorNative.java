/*
 * Package-private JNI entry points for TINOperator; both polygon-set queries take the same
 * arguments and return arrays of native geometry handles.
 */
package com.torrerio.realspace.threeddesigner;

class TINOperatorNative {
	
	public static native long[] jni_GetVisiblePolySet(String strTinFile,double x,double y,double z,double heading, double tilt,int enumLightingModel,double dViewDis,long lPointer);
	
	public static native long[] jni_GetInVisiblePolySet(String strTinFile,double x,double y,double z,double heading, double tilt,int enumLightingModel,double dViewDis,long lPointer);	
	
	public static native boolean jni_CompactTIN(String strTinFile,String compactOption);

}
