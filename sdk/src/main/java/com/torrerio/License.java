/*
 * Wraps a native license client whose handle, created in the constructor, goes to every native
 * call. verify and getFeatureInfo act on the license that connect attached, and dispose deletes
 * the native object. Codes returned by connect and verify become text through the static
 * getErrorMessage, which falls back to its own wording.
 */
package com.torrerio;

import com.torrerio.data.Environment;
import com.torrerio.data.InternalHandleDisposable;

/**
 * 许可客户端。通过许可服务连接某一产品的许可并验证它。
 */
public class License extends InternalHandleDisposable {
	static {
		// Runs once when the class is initialised, before the constructor makes its first native
		// call.
		Environment.LoadWrapJ();
	}

	public License() {
		setHandle(LicenseNative.jni_New(), true);
	}

	/**
	 * 连接指定产品的许可。
	 * @param productType 产品类型
	 * @return 0 表示连接成功，否则为错误码
	 */
	public int connect(ProductType productType) {
		return LicenseNative.jni_Connect(getHandle(), productType.value());
	}

	/**
	 * 验证已连接的许可。
	 * @return 0 表示许可可用，否则为错误码
	 */
	public int verify() {
		return LicenseNative.jni_Verify(getHandle());
	}

	/**
	 * 获取已连接许可的功能信息。
	 */
	public FeatureInfo getFeatureInfo() {
		return new FeatureInfo(LicenseNative.jni_IsTrial(getHandle()));
	}

	public void disconnect() {
		if (getHandle() != 0) {
			LicenseNative.jni_Disconnect(getHandle());
		}
	}

	public void dispose() {
		if (getHandle() != 0) {
			LicenseNative.jni_Delete(getHandle());
			// Zeroing the handle makes a second dispose, and any later disconnect, do nothing.
			clearHandle();
		}
	}

	/**
	 * 获取错误码对应的错误信息。
	 */
	public static String getErrorMessage(int errorCode) {
		String message = LicenseNative.jni_GetErrorMessage(errorCode);
		// A null or empty native message is replaced by text that carries the code; for example,
		// code 5 gives "License is not available, error code: 5".
		if (message == null || message.isEmpty()) {
			message = "License is not available, error code: " + errorCode;
		}
		return message;
	}

	/**
	 * 许可的功能信息。
	 */
	public static class FeatureInfo {
		private final boolean trial;

		FeatureInfo(boolean trial) {
			this.trial = trial;
		}

		/**
		 * 判断许可是否为试用许可。
		 */
		public boolean isTrial() {
			return trial;
		}
	}
}
