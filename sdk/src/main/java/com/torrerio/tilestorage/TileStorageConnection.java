/*
 * Holds tile storage connection settings in a native object: the constructor creates it, fromXML
 * fills it, getName and getServer read values back from the same handle, and dispose releases it.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;

/**
 * 瓦片存储的连接信息，例如 HBase 等分布式存储的连接。
 */
public class TileStorageConnection extends InternalHandleDisposable {
	public TileStorageConnection() {
		setHandle(TileStorageConnectionNative.jni_New(), true);
	}

	/**
	 * 从 XML 描述读取连接信息。
	 * @return 读取成功返回 true
	 */
	public boolean fromXML(String xml) {
		return TileStorageConnectionNative.jni_FromXML(getHandle(), xml);
	}

	/**
	 * 返回瓦片数据的名称。
	 */
	public String getName() {
		return TileStorageConnectionNative.jni_GetName(getHandle());
	}

	/**
	 * 返回存储服务器的地址。
	 */
	public String getServer() {
		return TileStorageConnectionNative.jni_GetServer(getHandle());
	}

	public void dispose() {
		// The native delete runs only for a disposable wrapper with a nonzero handle, but the
		// handle is cleared in every case, so a non-disposable wrapper is detached without freeing
		// the native object.
		if (getIsDisposable() && getHandle() != 0) {
			TileStorageConnectionNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
