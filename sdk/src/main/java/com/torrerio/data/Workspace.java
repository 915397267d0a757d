/*
 * Wraps a native workspace that is created in the constructor and owned by this object. The
 * datasource and scene collections are built once around it, while each connection-info call wraps
 * the workspace's handle without taking ownership. dispose deletes the native object only if it is
 * owned and still set.
 */
package com.torrerio.data;

/**
 * 工作空间：管理数据源、场景等用户的工作环境。
 */
public class Workspace extends InternalHandleDisposable {
	/**
	 * Field initializers run before the constructor body, so both collections are created before
	 * the handle is set.
	 */
	private final Datasources datasources = new Datasources(this);
	private final Scenes scenes = new Scenes(this);

	public Workspace() {
		setHandle(WorkspaceNative.jni_New(), true);
	}

	/**
	 * 返回工作空间的数据源集合。
	 */
	public Datasources getDatasources() {
		return datasources;
	}

	/**
	 * 返回工作空间的场景集合。
	 */
	public Scenes getScenes() {
		return scenes;
	}

	/**
	 * 返回工作空间的连接信息。
	 */
	public WorkspaceConnectionInfo getConnectionInfo() {
		return WorkspaceConnectionInfo.createInstance(WorkspaceNative.jni_GetConnectionInfo(getHandle()));
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			WorkspaceNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
