/*
 * Wraps a native 3D label theme through a handle, covering its label expression, text style,
 * numeric precision and custom style. The public constructors create or clone an owned, disposable
 * native object, while the package-private one lets the caller choose disposability. Every
 * handle-based accessor throws IllegalStateException once the handle is zero, then calls
 * ThemeLabel3DNative. The uniform text style is fetched lazily and cached. The custom style is
 * kept as a Java field, and its handle is passed to native code.
 */
package com.torrerio.realspace;

import com.torrerio.data.TextStyle;

public class Theme3DLabel extends Theme3D {

	/**
	 * Filled on the first getUniformStyle call from jni_GetUniformStyle. clearHandle detaches its
	 * native handle.
	 */
	TextStyle uniformStyle;
	/**
	 * Assigned only by setCustomStyle, so getCustomStyle returns null until that has been called.
	 */
	LabelCustomStyle customStyle;

	public Theme3DLabel() {
		long handle = ThemeLabel3DNative.jni_New();
		setHandle(handle, true);
	}

	public Theme3DLabel(Theme3DLabel themeLabel3D) {
		if (themeLabel3D == null) {
			String message = InternalResource.loadString("themeLabel3D", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (themeLabel3D.getHandle() == 0) {
			String message = InternalResource.loadString("themeLabel3D",
					"GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = ThemeLabel3DNative.jni_Clone(themeLabel3D.getHandle());
		setHandle(handle, true);
	}

	/**
	 * With canDispose false, dispose throws UnsupportedOperationException instead of deleting the
	 * native object.
	 */
	Theme3DLabel(long handle, boolean canDispose) {
		setHandle(handle, canDispose);
	}

	public String getLabelExpression() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLabelExpression()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return ThemeLabel3DNative.jni_GetLabelExpression(getHandle());
	}

	public void setLabelExpression(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLabelExpression(String value)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Null clears the expression by storing "" instead of being rejected.
		if (value == null) {
			value = "";
		}

		ThemeLabel3DNative.jni_SetLabelExpression(getHandle(), value);
	}

	public TextStyle getUniformStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getUniformStyle()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// A zero handle from native code leaves the cache empty, so null is returned and the next
		// call retries.
		if (uniformStyle == null) {
			long handle = ThemeLabel3DNative.jni_GetUniformStyle(getHandle());
			if (handle != 0) {
				uniformStyle = InternalTextStyle.createInstance(handle);
			}
		}
		return uniformStyle;

	}

	public void setUniformStyle(TextStyle style) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setUniformStyle(TextStyle style)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style",
					"GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Native code receives a clone's handle, and the caller's style is kept reachable until
		// that call returns.
		long hdl = InternalHandle.getHandle(style.clone());
		ThemeLabel3DNative.jni_SetUniformStyle(getHandle(), hdl);
		InternalHandleDisposable.makeSureNativeObjectLive(style);
	}

	public int getNumericPrecision() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getNumericPrecision()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		String precision = ThemeLabel3DNative.jni_GetNumericPrecision(getHandle());

		// An empty string means no precision is set and maps to -1. Otherwise, for "0.3f" the text
		// between '.' and 'f' is "3", so 3 is returned.
		if (precision.equals("")) {
			return -1;
		}

		// 精度以 "0.<位数>f" 的格式保存
		return Integer.parseInt(precision.substring(precision.indexOf(".") + 1, precision.indexOf("f")));
	}

	public void setNumericPrecision(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setNumericPrecision(int value)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		String precision = "";
		// For example, 2 is stored as "0.2f", and any negative value stores "", which
		// getNumericPrecision reads back as -1.
		if (value >= 0) {
			precision = "0." + value + "f";
		}
		ThemeLabel3DNative.jni_SetNumericPrecision(getHandle(), precision);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}

		// A repeated dispose does nothing, because the handle is already zero.
		if (getHandle() != 0) {
			ThemeLabel3DNative.jni_Delete(getHandle());
			this.clearHandle();
		}
	}

	/// <summary>
	/// 设置是否使用自定义风格。
	/// </summary>

	public void setIsCustomStyle(boolean bcustom) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsCustomStyle",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		ThemeLabel3DNative.jni_SetISCustomStyle(getHandle(), bcustom);
	}

	/// <summary>
	/// 获取是否使用自定义风格。
	/// </summary>

	public boolean isCustomStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isCustomStyle",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		return ThemeLabel3DNative.jni_IsCustomStyle(getHandle());
	}

	/// <summary>
	/// 获取自定义风格。
	/// </summary>
	public LabelCustomStyle getCustomStyle() {

		return customStyle;
	}

	public void setCustomStyle(LabelCustomStyle labelValue) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCustomStyle",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Null is replaced with a new default LabelCustomStyle, so after this call getCustomStyle
		// returns a non-null object. That object, not a copy, is stored, and its handle is sent to
		// native code.
		if (labelValue == null) {
			customStyle = new LabelCustomStyle();
		} else {
			customStyle = labelValue;
		}

		long handle = InternalHandle.getHandle(customStyle);
		ThemeLabel3DNative.jni_SetCustomStyle(getHandle(), handle);
	}
	
	@Override
	public String toString()
	{
		// No handle check is made here directly: getLabelExpression throws when the object is
		// disposed. The style is appended through its own toString, or as "null" when none is
		// cached.
		StringBuffer sb = new StringBuffer();
		sb.append("{LabelExpression=");
		sb.append(getLabelExpression());
		sb.append(",UniformStyle=");
		sb.append(getUniformStyle());
		sb.append("}");
		return sb.toString();
	}

	@Override
	protected void clearHandle() {
		// Detaches the cached text style wrapper from its native handle before this object's
		// handle is set to zero.
		if (uniformStyle != null) {
			InternalTextStyle.clearHandle(uniformStyle);
		}
		setHandle(0);
	}

}
