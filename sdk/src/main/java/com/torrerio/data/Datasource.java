/*
 * Wraps an engine datasource owned by a workspace and exposes its dataset collection, alias,
 * connection info and open state. close tells the engine to close the datasource, detaches it from
 * the workspace, and invalidates every cached dataset wrapper before clearing its own handle.
 */
package com.torrerio.data;

/**
 * 数据源。
 */
public class Datasource extends InternalHandleDisposable {
	private final Datasets datasets = new Datasets(this);
	private Workspace workspace;

	protected Datasource() {
	}

	// 包装工作空间中的引擎数据源，数据源由工作空间持有
	static Datasource internalCreateInstance(long handle, Workspace workspace) {
		Datasource datasource = new Datasource();
		datasource.setHandle(handle, false);
		datasource.workspace = workspace;
		return datasource;
	}

	public Datasets getDatasets() {
		return datasets;
	}

	/**
	 * 返回数据源所在的工作空间。
	 */
	public Workspace getWorkspace() {
		return workspace;
	}

	/**
	 * 返回数据源的别名。
	 */
	public String getAlias() {
		return DatasourceNative.jni_GetAlias(getHandle());
	}

	/**
	 * 返回数据源的连接信息。该对象由数据源持有。
	 */
	public DatasourceConnectionInfo getConnectionInfo() {
		checkHandle();
		return DatasourceConnectionInfo.internalCreateInstance(DatasourceNative.jni_GetConnectionInfo(getHandle()));
	}

	/**
	 * 关闭数据源，并把它从工作空间的数据源集合中移除。
	 */
	public void close() {
		// A zero handle means the datasource is already closed, so a second call returns without
		// touching the engine or the workspace.
		if (getHandle() == 0) {
			return;
		}
		DatasourceNative.jni_Close(getHandle());
		if (workspace != null) {
			workspace.getDatasources().remove(this);
		}
		datasets.clearHandles();
		clearHandle();
	}

	/**
	 * 判断数据源是否已打开。
	 */
	public boolean isOpened() {
		return DatasourceNative.jni_IsOpened(getHandle());
	}

	/**
	 * 引擎在数据源中新建数据集后，把它们加入数据集集合。
	 */
	public void updateDataset() {
		datasets.refresh();
	}

	/**
	 * dispose only clears the handle. Unlike close, it never calls the native close and does not
	 * remove the datasource from its workspace.
	 */
	public void dispose() {
		clearHandle();
	}
}
