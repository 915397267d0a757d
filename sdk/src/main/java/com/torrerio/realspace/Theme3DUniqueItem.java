/*
 * Represents one item of a unique-value 3D theme in one of two modes. A standalone item keeps its
 * unique value, caption and style in Java fields. An item built from a Theme3DUnique shares that
 * theme's native handle and reads each property through ThemeUnique3DNative at its current
 * position in the theme's item list. That position is looked up again on every call, so an item no
 * longer in the list fails with IllegalStateException.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoStyle3D;

/**
 * 单值专题图子项。属于专题图的子项的单值、标题、可见性与风格保存在所属的 Theme3DUnique 中，按子项在专题图中的索引读取。
 */
public class Theme3DUniqueItem extends InternalHandleDisposable {
	private Theme3DUnique theme;
	private GeoStyle3D style;
	// 不属于专题图的子项在 Java 中保存自己的值
	private boolean standalone = false;
	private String unique;
	private String caption;

	/**
	 * 构造一个不属于任何专题图的子项，用于加入单值专题图。
	 *
	 * @param unique 子项的单值。
	 * @param caption 子项的标题。
	 * @param style 子项的风格。
	 */
	public Theme3DUniqueItem(String unique, String caption, GeoStyle3D style) {
		this.standalone = true;
		this.unique = unique;
		this.caption = caption;
		this.style = style;
	}

	// 构造属于专题图的子项，句柄为专题图的句柄，不可释放
	Theme3DUniqueItem(Theme3DUnique theme) {
		this.theme = theme;
		// False marks the shared theme handle as not owned by this item.
		setHandle(InternalHandle.getHandle(theme), false);
	}

	/**
	 * 返回子项的单值。
	 *
	 * @return 子项的单值。
	 */
	public String getUnique() {
		if (standalone) {
			return unique;
		}
		int index = getIndex("getUnique()");
		return ThemeUnique3DNative.jni_GetItemUnique(getHandle(), index);
	}

	/**
	 * 返回子项的标题。
	 *
	 * @return 子项的标题。
	 */
	public String getCaption() {
		if (standalone) {
			return caption;
		}
		int index = getIndex("getCaption()");
		return ThemeUnique3DNative.jni_GetItemCaption(getHandle(), index);
	}

	/**
	 * 返回子项是否可见。
	 *
	 * @return 子项可见时为 true，否则为 false。
	 */
	public boolean isVisible() {
		if (standalone) {
			// A standalone item stores no visibility flag, so it always reports visible.
			return true;
		}
		int index = getIndex("isVisible()");
		return ThemeUnique3DNative.jni_IsItemVisible(getHandle(), index);
	}

	/**
	 * 返回子项的风格。对返回的风格所做的修改直接作用于专题图。
	 *
	 * @return 子项的风格。
	 */
	public GeoStyle3D getStyle() {
		if (standalone) {
			return style;
		}
		int index = getIndex("getStyle()");
		// The style wrapper is built once and cached, so later calls return the same object and
		// edits through it reach the theme. If the native call returns 0, nothing is cached, null
		// is returned and the next call tries again.
		if (style == null) {
			long styleHandle = ThemeUnique3DNative.jni_GetItemStyle(getHandle(), index);
			if (styleHandle != 0) {
				style = InternalGeoStyle3D.createInstance(styleHandle);
			}
		}
		return style;
	}

	/**
	 * 子项属于专题图，不能单独释放。
	 */
	public void dispose() {
		if (standalone) {
			return;
		}
		String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
				"realspace_resources");
		throw new UnsupportedOperationException(message);
	}

	@Override
	protected void clearHandle() {
		if (style != null) {
			// The cached style was obtained through the theme's handle, so its handle is cleared
			// too before the reference is dropped.
			InternalGeoStyle3D.clearHandle(style);
			style = null;
		}
		theme = null;
		setHandle(0);
	}

	// 返回子项在专题图中的索引，子项已失效时抛出异常
	private int getIndex(String methodName) {
		int index = -1;
		// indexOf uses the item's equals, so the third item in the list gives index 2. The result
		// stays -1 when the handle is 0, the theme link was cleared, the theme has no item list,
		// or the item is not in it.
		if (getHandle() != 0 && theme != null && theme.getItems() != null) {
			index = theme.getItems().indexOf(this);
		}
		if (index == -1) {
			String message = InternalResource.loadString(methodName, "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return index;
	}
}
