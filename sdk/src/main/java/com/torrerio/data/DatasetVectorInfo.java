/*
 * Builds the settings for a new vector dataset in a native object that this wrapper creates and
 * owns. Each setter checks the handle and passes its value straight to the native side, with enums
 * sent as their engine value. Datasets.create passes the object's handle to the native side.
 */
package com.torrerio.data;

/**
 * 矢量数据集信息：新建矢量数据集时用的名称、类型等。
 */
public class DatasetVectorInfo extends InternalHandleDisposable {
	public DatasetVectorInfo() {
		setHandle(DatasetVectorInfoNative.jni_New(), true);
	}

	public void setName(String name) {
		checkHandle();
		DatasetVectorInfoNative.jni_SetName(getHandle(), name);
	}

	public void setType(DatasetType type) {
		if (type == null) {
			throw new NullPointerException(InternalResource.loadString("type", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		DatasetVectorInfoNative.jni_SetType(getHandle(), Enum.internalGetUGCValue(type));
	}

	/**
	 * 设置数据集中几何对象的编码方式。
	 */
	public void setEncodeType(EncodeType type) {
		if (type == null) {
			throw new NullPointerException(InternalResource.loadString("type", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		DatasetVectorInfoNative.jni_SetEncodeType(getHandle(), Enum.internalGetUGCValue(type));
	}

	/**
	 * The native object is deleted only when this wrapper owns it and the handle is set; the
	 * handle is cleared in every case.
	 */
	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			DatasetVectorInfoNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
