/*
 * Gives this package a way to wrap a native connection-info handle and to clear the handle held by
 * a DatasourceConnectionInfo.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.DatasourceConnectionInfo;

abstract class InternalDatasourceConnectionInfo extends DatasourceConnectionInfo {
	private InternalDatasourceConnectionInfo() {
	}

	public static final DatasourceConnectionInfo createInstance(long handle) {
		return DatasourceConnectionInfo.internalCreateInstance(handle);
	}

	public static final void clearHandle(DatasourceConnectionInfo connectionInfo) {
		DatasourceConnectionInfo.clearHandle(connectionInfo);
	}
}
