/*
 * Wraps a native settings object, owned when built by the public constructor and borrowed when
 * wrapped from an existing handle. Each setter first calls checkHandle, which rejects a disposed
 * object, then converts the enum constant to its ugcValue through InternalEnum before calling
 * native code.
 */
package com.torrerio.realspace;

/**
 * 分层设色（等值线）分析的参数设置类。
 */
public class HypsometricSetting extends InternalHandleDisposable {
	public HypsometricSetting() {
		setHandle(HypsometricSettingNative.jni_New(), true);
	}

	/**
	 * Borrowed: dispose clears this handle without deleting the native object.
	 */
	HypsometricSetting(long handle) {
		setHandle(handle, false);
	}

	/**
	 * 设置分析模式。
	 */
	public void setAnalysisMode(AnalysisMode value) {
		checkHandle("setAnalysisMode(AnalysisMode value)");
		HypsometricSettingNative.jni_SetAnalysisMode(getHandle(), InternalEnum.getUGCValue(value));
	}

	/**
	 * 设置显示模式。
	 */
	public void setDisplayMode(DisplayMode value) {
		checkHandle("setDisplayMode(DisplayMode value)");
		HypsometricSettingNative.jni_SetDisplayMode(getHandle(), InternalEnum.getUGCValue(value));
	}

	// 用另一个设置对象（句柄）的参数重置本对象
	void ResetHypsometric(long handle) {
		// The target must still be live; the source handle is passed straight through without
		// being checked.
		checkHandle("ResetHypsometric(long handle)");
		HypsometricSettingNative.jni_ResetHypsometric(getHandle(), handle);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			HypsometricSettingNative.jni_Delete(getHandle());
		}
		// Clearing always happens, so after dispose, even a borrowed wrapper makes every setter
		// throw IllegalStateException.
		clearHandle();
	}

	private void checkHandle(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
	}
}
