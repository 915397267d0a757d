/*
 * Caches Java wrappers for the datasources of one workspace. open and get both obtain a native
 * handle, return null for 0, and wrap new handles as not-owned Datasource objects tied to the
 * workspace. get reuses a cached wrapper with the same handle, while open always adds a new one.
 * Datasource.close calls remove, so closed datasources leave the cache.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 工作空间中的数据源集合。
 */
public class Datasources {
	private final Workspace workspace;
	private final ArrayList<Datasource> datasources = new ArrayList<Datasource>();

	Datasources(Workspace workspace) {
		this.workspace = workspace;
	}

	/**
	 * 按连接信息打开数据源并加入集合，打开失败时返回 null。
	 */
	public Datasource open(DatasourceConnectionInfo connectionInfo) {
		if (connectionInfo == null) {
			throw new NullPointerException(InternalResource.loadString("connectionInfo",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		long handle = DatasourcesNative.jni_Open(InternalHandle.getHandle(workspace),
				InternalHandle.getHandle(connectionInfo));
		// Referencing connectionInfo after the native call keeps it reachable until the open has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
		if (handle == 0) {
			return null;
		}
		Datasource datasource = Datasource.internalCreateInstance(handle, workspace);
		datasources.add(datasource);
		return datasource;
	}

	// 把已关闭的数据源移出集合
	void remove(Datasource datasource) {
		datasources.remove(datasource);
	}

	/**
	 * 返回指定别名的数据源，没有时返回 null。
	 */
	public Datasource get(String alias) {
		if (alias == null) {
			throw new NullPointerException(InternalResource.loadString("alias", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		long handle = DatasourcesNative.jni_Get(InternalHandle.getHandle(workspace), alias);
		if (handle == 0) {
			return null;
		}
		// Matched by handle rather than by alias, so a datasource opened earlier through open
		// comes back as the same object.
		for (Datasource datasource : datasources) {
			if (datasource.getHandle() == handle) {
				return datasource;
			}
		}
		Datasource datasource = Datasource.internalCreateInstance(handle, workspace);
		datasources.add(datasource);
		return datasource;
	}
}
