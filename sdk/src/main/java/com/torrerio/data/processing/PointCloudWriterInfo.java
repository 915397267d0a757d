/*
 * Owns a native writer-info object created in the constructor; dispose deletes it while owned and
 * set, then clears the handle.
 */
package com.torrerio.data.processing;

import com.torrerio.data.InternalHandleDisposable;

/**
 * 点云数据写出信息：指定输出的点云数据文件。
 */
public class PointCloudWriterInfo extends InternalHandleDisposable {
	public PointCloudWriterInfo() {
		setHandle(PointCloudWriterInfoNative.jni_New(), true);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			PointCloudWriterInfoNative.jni_Delete(getHandle());
		}
		// Clearing the handle makes a second dispose a no-op.
		clearHandle();
	}
}
