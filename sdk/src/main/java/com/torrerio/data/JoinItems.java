/*
 * Owns a native join-item collection, created on construction and deleted by dispose when owned.
 */
package com.torrerio.data;

/**
 * 连接信息集合：数据集与外部表的连接。
 */
public class JoinItems extends InternalHandleDisposable {
	public JoinItems() {
		setHandle(JoinItemsNative.jni_New(), true);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			JoinItemsNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
