/*
 * Wraps a native 3D label theme handle so callers can read and change its label expression,
 * uniform text style and numeric precision through ThemeLabel3DNative. Every public accessor first
 * requires a non-zero handle and throws IllegalStateException if it is zero. The text style
 * wrapper is created on first request and cached in m_uniformStyle, while setUniformStyle passes
 * the native side the handle of a clone. Numeric precision travels as a format string of the form
 * 0.Nf and is converted to and from an int here.
 */
package com.torrerio.realspace;

import com.torrerio.data.TextStyle;

/**
 * <p>
 * 3D 标签专题图
 * </p>
 * <p>
 * 该类用于在场景浏览中显示文本参数，诸如要素的属性值、综合表达式等，便于用户关注某一类地物。单值专题图和范围专题图都支持标签专题图的叠加。
 * 标签专题图不会提供以标注的方式来显示地物，而是将其作为单值专题图、范围专题图的补充，以反映某一类或某些类地物的属性值差异。
 * 通过标签专题图，用户可以将统计分析结果以文字的方式叠加在专题图上，更形象、更明了的表达出统计分析的结果。
 * </p>
 */
public class Theme3DLabel extends Theme3D {

	/** 文本风格 */
	TextStyle m_uniformStyle;

	/**
	 * <p>
	 * 构造一个新的 3D 标签专题图
	 * </p>
	 */
	public Theme3DLabel() {
		super();

		setHandle(ThemeLabel3DNative.jni_New(), true);
	}

	/**
	 * 使用一个已知的 ThemeLabel3D 对象创建一个新的 ThemeLabel3D 对象。
	 * 
	 * @param themeLabel3D
	 *            要复制的 themeLabel3D 对象
	 * @throws IllegalArgumentException
	 *             传入的参数themeLabel3D为null。
	 * @throws IllegalArgumentException
	 *             传入的参数themeLabel3D的句柄为0。
	 */
	public Theme3DLabel(Theme3DLabel themeLabel3D) {
		super();
		// 判断themeLabel3D是否为null或处于disposed状态

		if (themeLabel3D == null) {
			String message = InternalResource.loadString("themeLabel3D",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (themeLabel3D.getHandle() == 0) {
			String message = InternalResource.loadString("themeLabel3D",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(ThemeLabel3DNative.jni_Clone(themeLabel3D.getHandle()), true);
	}

	/**
	 * Unlike the public constructors, which always pass true, this constructor lets its caller
	 * choose the flag for an existing handle.
	 */
	Theme3DLabel(long handle, boolean hasHandle) {
		setHandle(handle, hasHandle);
	}

	/**
	 * <p>
	 * 获取标签内容的表达式。
	 * </p>
	 * <p>
	 * 字段名字后面加“:”以区别于常量。例如局部地名数据表的各字段中，“SMSDRIDE”存储的是局部地名数据表所属数据源的ID值，
	 * “SMCAPTION”字段存储的是地名文字的内容。 那么标签表达式应该是：SMSDRIDE:SMCAPTION
	 * </p>
	 * 
	 * @return 标签表达式的字符串。
	 */
	public String getLabelExpression() {

		// 判断Handle是否为真

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getLabelExpression()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);

		}

		return ThemeLabel3DNative.jni_GetLabelExpression(getHandle());
	}

	/**
	 * <p>
	 * 设定标签内容的表达式。
	 * </p>
	 * <p>
	 * 字段名字后面加“:”以区别于常量。例如局部地名数据表的各字段中，“SMSDRIDE”存储的是局部地名数据表所属数据源的ID值，
	 * “SMCAPTION”字段存储的是地名文字的内容。 那么标签表达式应该是：SMSDRIDE:SMCAPTION
	 * </p>
	 * 
	 * @param value
	 *            表达式的字段字符串。
	 */
	public void setLabelExpression(String value) {
		// 判断Handle是否为真

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setLabelExpression(String value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null expression is stored as an empty string instead of being passed to native code.
		if (value == null) {
			value = "";
		}

		ThemeLabel3DNative.jni_SetLabelExpression(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取 ThemeLabel 使用的标签风格
	 * </p>
	 * <p>
	 * 该风格决定了如何显示指定文本，包括文本的对齐方式、前景色、背景色、旋转角等等。更多详细信息可参考 TextStyle 。
	 * </p>
	 */
	public TextStyle getUniformStyle() {
		// 判断Handle是否为真

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getUniformStyle()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The wrapper is built once from jni_GetUniformStyle. A zero native result returns null
		// and leaves the cache empty for the next call.
		if (m_uniformStyle == null) {
			long tmphandle = ThemeLabel3DNative.jni_GetUniformStyle(getHandle());
			if (tmphandle != 0) {
				m_uniformStyle = InternalTextStyle.createInstance(tmphandle);
			}
		}

		return m_uniformStyle;
	}

	/**
	 * <p>
	 * 设置 ThemeLabel 对象使用的标签风格，当标签的风格不存在时，抛出异常。
	 * </p>
	 * <p>
	 * 该风格决定了如何显示指定文本，包括文本的对齐方式、前景色、背景色、旋转角等等。更多详细信息可参考 TextStyle ，getUniformStyle 与其对应。
	 * </p>
	 * 
	 * @param value
	 *            要指定的标签风格，不能为 null。
	 */
	public void setUniformStyle(TextStyle value) {
		// 判断Handle是否为真

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setUniformStyle(TextStyle style)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("style",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// 复制一份风格交给底层使用
		TextStyle styleSys = value.clone();
		// Only the clone's handle goes down, and m_uniformStyle is left as it was.
		long handle = InternalHandle.getHandle(styleSys);
		ThemeLabel3DNative.jni_SetUniformStyle(getHandle(), handle);
	}

	/**
	 * 获取标签数值的显示精度。
	 * 
	 * @return ThemeLabel范围专题图设置中的小数位数，未设置时返回 -1。
	 */
	public int getNumericPrecision() {
		// 判断Handle是否为真

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getNumericPrecision()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		String tmp = ThemeLabel3DNative.jni_GetNumericPrecision(getHandle());
		// The stored string is read between '.' and 'f': "0.3f" gives the substring "3" and
		// returns 3, while an empty string means no precision is set and yields -1.
		if (tmp.equals("")) {
			return -1;
		} else {
			return Integer.parseInt(tmp.substring(tmp.indexOf(".") + 1,
					tmp.indexOf("f")));
		}

	}

	/**
	 * <p>
	 * 设置标签数值显示的小数位数。
	 * </p>
	 * 
	 * @param value
	 *            ThemeLabel范围专题图设置中的小数位数，为负数时清除精度设置。
	 */
	public void setNumericPrecision(int value) {
		// 判断Handle是否为真
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setNumericPrecision(int value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		String tmp = "";
		// Zero or a positive value becomes "0.Nf", so 2 gives "0.2f". A negative value leaves tmp
		// empty, which getNumericPrecision reads back as -1.
		if (value >= 0) {
			tmp = "0." + value + "f";
		}

		ThemeLabel3DNative.jni_SetNumericPrecision(getHandle(), tmp);
	}

	/**
	 * <p>
	 * 释放 Theme3DLabel 所占用的资源，并立即提交释放或卸载操作。
	 * </p>
	 */
	public void dispose() {
		if (getIsDisposable() == false) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}

		// A repeated dispose skips the native delete, since clearHandle has zeroed the handle.
		if (getHandle() != 0) {
			ThemeLabel3DNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	@Override
	public String toString() {
		// The getters check the handle, so a disposed label throws IllegalStateException here, and
		// a first call may create the cached style wrapper.
		StringBuffer result = new StringBuffer();
		result.append("{LabelExpression=");
		result.append(getLabelExpression());
		result.append(",UniformStyle=");
		result.append(getUniformStyle());
		result.append("}");
		return result.toString();

	}

	@Override
	protected void clearHandle() {

		// The cached style wrapper's handle is cleared before this object's own handle is zeroed.
		if (m_uniformStyle != null) {
			InternalTextStyle.clearHandle(m_uniformStyle);
		}
		setHandle(0);
	}

}
