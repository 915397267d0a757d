/*
 * Static native calls that create and delete writer-info handles.
 */
package com.torrerio.data.processing;

class PointCloudWriterInfoNative {
	private PointCloudWriterInfoNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long instance);
}
