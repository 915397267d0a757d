/*
 * Owns a native reader-info object created in the constructor; dispose deletes it while owned and
 * set, then clears the handle.
 */
package com.torrerio.data.processing;

import com.torrerio.data.InternalHandleDisposable;

/**
 * 点云数据读取信息：指定要读取的原始点云数据文件。
 */
public class PointCloudReaderInfo extends InternalHandleDisposable {
	public PointCloudReaderInfo() {
		setHandle(PointCloudReaderInfoNative.jni_New(), true);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			PointCloudReaderInfoNative.jni_Delete(getHandle());
		}
		// Clearing the handle makes a second dispose a no-op.
		clearHandle();
	}
}
