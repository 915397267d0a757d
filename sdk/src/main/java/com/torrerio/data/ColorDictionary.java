/*
 * Wraps a native color dictionary, either created and owned here or held by the engine and wrapped
 * without ownership.
 */
package com.torrerio.data;

/**
 * 颜色对照表：数值到颜色的对照。
 */
public class ColorDictionary extends InternalHandleDisposable {
	/**
	 * 构造一个空的颜色对照表。
	 */
	public ColorDictionary() {
		setHandle(ColorDictionaryNative.jni_New(), true);
	}

	// 包装引擎中的颜色对照表
	ColorDictionary(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	// 包装引擎持有的颜色对照表
	protected static ColorDictionary internalCreateInstance(long handle) {
		// A zero handle gives null, so callers never get a wrapper around a missing native object.
		if (handle == 0) {
			return null;
		}
		return new ColorDictionary(handle, false);
	}

	public void dispose() {
		// An engine-held dictionary is never deleted here; only the handle is cleared.
		if (getIsDisposable() && getHandle() != 0) {
			ColorDictionaryNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
