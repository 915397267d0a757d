/*
 * Holds the settings used to open a datasource in a native object. The object is either created
 * and owned here or borrowed from an open datasource through internalCreateInstance. fromXML fills
 * it from an XML string and getServer reads a value back. dispose deletes the native object only
 * for owned instances.
 */
package com.torrerio.data;

/**
 * 数据源连接信息：打开数据源所需的服务器、引擎类型、用户等。
 */
public class DatasourceConnectionInfo extends InternalHandleDisposable {
	public DatasourceConnectionInfo() {
		setHandle(DatasourceConnectionInfoNative.jni_New(), true);
	}

	// 包装引擎中的连接信息
	DatasourceConnectionInfo(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	// 包装引擎持有的连接信息
	protected static DatasourceConnectionInfo internalCreateInstance(long handle) {
		// A zero handle means there is no connection info, which becomes null; any other handle is
		// wrapped without ownership.
		if (handle == 0) {
			return null;
		}
		return new DatasourceConnectionInfo(handle, false);
	}

	/**
	 * 从 XML 字符串读取连接信息。
	 * @return 读取成功时返回 true
	 */
	public boolean fromXML(String xml) {
		if (xml == null) {
			throw new NullPointerException(InternalResource.loadString("xml", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		return DatasourceConnectionInfoNative.jni_FromXML(getHandle(), xml);
	}

	/**
	 * 返回数据源的服务器：文件型数据源为文件路径，数据库型数据源为服务器名。
	 */
	public String getServer() {
		checkHandle();
		return DatasourceConnectionInfoNative.jni_GetServer(getHandle());
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			DatasourceConnectionInfoNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
