/*
 * Wraps a native text style that is either owned, when built by the public constructor or clone,
 * or borrowed from the engine through createInstance. changeHandle and refreshHandle repoint an
 * existing wrapper at another native object. Only changeHandle deletes an old object it owned, and
 * only refreshHandle marks the new handle as not owned.
 */
package com.torrerio.data;

/**
 * 文本风格。
 */
public class TextStyle extends InternalHandleDisposable {
	/**
	 * 构造一个新的文本风格。
	 */
	public TextStyle() {
		setHandle(TextStyleNative.jni_New(), true);
	}

	private TextStyle(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	// 包装引擎持有的文本风格对象
	protected static TextStyle createInstance(long handle) {
		// The wrapper is not owned, so dispose leaves the engine's style alone.
		return new TextStyle(handle, false);
	}

	// 让对象改为对应另一个本地对象，原来自己持有的本地对象被释放
	protected static void changeHandle(TextStyle textStyle, long handle) {
		long oldHandle = textStyle.getHandle();
		// Deletes the old native style only when it is owned, non-zero and different from the new
		// handle, so repointing to the same handle keeps it alive.
		if (textStyle.getIsDisposable() && oldHandle != 0 && oldHandle != handle) {
			TextStyleNative.jni_Delete(oldHandle);
		}
		textStyle.setHandle(handle);
	}

	// 所属对象的本地对象改变后，让文本风格对应新的本地对象
	protected static void refreshHandle(TextStyle textStyle, long handle) {
		// Does not delete the previous native object and marks the new one as not owned.
		textStyle.setHandle(handle, false);
	}

	/**
	 * 返回本文本风格的副本。
	 */
	@Override
	public TextStyle clone() {
		// The clone is a separate, owned native object, and disposing it leaves this style
		// untouched.
		makeSureNativeObjectLive(this);
		return new TextStyle(TextStyleNative.jni_Clone(getHandle()), true);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			TextStyleNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
