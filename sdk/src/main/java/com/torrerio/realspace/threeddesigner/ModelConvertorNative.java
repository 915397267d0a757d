/*
 * Declares the two native file conversions that ModelConvertor calls. Color is passed as a
 * presence flag plus a packed ARGB int.
 */
package com.torrerio.realspace.threeddesigner;

class ModelConvertorNative {
	private ModelConvertorNative() {
	}

	public static native boolean jni_FromFile(long modelHandle, String filePath, boolean ignoreLOD, boolean hasColor,
			int argb, double legLB, double legLT, double legRB, double legRT, double nominalHeight);

	public static native boolean jni_ToFile(long modelHandle, String filePath, boolean ignoreLOD);
}
