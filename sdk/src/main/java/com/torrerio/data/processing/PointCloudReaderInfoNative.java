/*
 * Static native calls that create and delete reader-info handles.
 */
package com.torrerio.data.processing;

class PointCloudReaderInfoNative {
	private PointCloudReaderInfoNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);
}
