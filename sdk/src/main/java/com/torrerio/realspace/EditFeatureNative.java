/*
 * Static JNI calls used by EditFeature. The private constructor prevents instances, and
 * jni_GetEditPoint fills an array that the caller supplies.
 */
package com.torrerio.realspace;

class EditFeatureNative {
	 private EditFeatureNative() {
		super();
	 }
	 public static native void jni_ModifyPoint(long layer3D, double x, double y, double z);

	 public static native void jni_GetEditPoint(long layer3D, double[] pt);

	 public static native void jni_DeletePoint(long layer3D);

   
}
