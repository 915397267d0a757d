/*
 * Static pass-throughs let this package create a TextStyle from a native handle and clear, change
 * or refresh the handle an existing TextStyle holds; the class is never instantiated.
 */
package com.torrerio.realspace;

import com.torrerio.data.TextStyle;

class InternalTextStyle extends TextStyle {
	private InternalTextStyle() {

	}

	public static final TextStyle createInstance(long handle) {
		return TextStyle.createInstance(handle);
	}

	public static final void clearHandle(TextStyle textStyle) {
		TextStyle.clearHandle(textStyle);
	}

	public static final void changeHandle(TextStyle textStyle, long newHandle) {
		TextStyle.changeHandle(textStyle, newHandle);

	}

	public static final void refreshHandle(TextStyle textStyle, long newHandle) {
		TextStyle.refreshHandle(textStyle, newHandle);
	}
}
