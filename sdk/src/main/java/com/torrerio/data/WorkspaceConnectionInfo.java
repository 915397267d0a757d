/*
 * Non-owning view of a workspace's connection info: createInstance wraps a handle, getServer reads
 * through it, and dispose only drops the handle.
 */
package com.torrerio.data;

/**
 * 工作空间的连接信息。
 */
public class WorkspaceConnectionInfo extends InternalHandleDisposable {
	private WorkspaceConnectionInfo() {
	}

	// 包装工作空间持有的连接信息
	static WorkspaceConnectionInfo createInstance(long handle) {
		WorkspaceConnectionInfo info = new WorkspaceConnectionInfo();
		// false marks the handle as borrowed, so nothing here frees it.
		info.setHandle(handle, false);
		return info;
	}

	/**
	 * 返回工作空间所在的数据库服务器名称或文件路径。
	 */
	public String getServer() {
		return WorkspaceConnectionInfoNative.jni_GetServer(getHandle());
	}

	public void dispose() {
		clearHandle();
	}
}
