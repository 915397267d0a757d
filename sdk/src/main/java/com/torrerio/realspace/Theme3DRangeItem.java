/*
 * Range theme item that runs in one of two modes. A standalone item, built through the public
 * constructor, keeps its start, end, caption and style in Java. An item tied to a Theme3DRange
 * borrows the theme's handle and reads or writes native values by its index in the theme's item
 * list. That index is looked up again on every call, so an item removed from the list, or cleared,
 * throws IllegalStateException. The style wrapper is cached and dropped whenever a new style is
 * set.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoStyle3D;

/**
 * 范围专题图子项。子项的起止值、标题、可见性与风格保存在所属的 Theme3DRange 中，按子项在专题图中的索引读写：
 * 第 index 个子项的分段为 [分段值 index, 分段值 index + 1)。
 */
public class Theme3DRangeItem extends InternalHandleDisposable {
	private Theme3DRange theme;
	private GeoStyle3D style;
	// 不属于专题图的子项在 Java 中保存自己的值
	private boolean standalone = false;
	/**
	 * These three fields are used only by standalone items.
	 */
	private double start;
	private double end;
	private String caption;

	/**
	 * 构造一个不属于任何专题图的子项，用于加入范围专题图。
	 *
	 * @param start 分段的起始值。
	 * @param end 分段的终止值。
	 * @param caption 子项的标题。
	 * @param style 子项的风格。
	 */
	public Theme3DRangeItem(double start, double end, String caption, GeoStyle3D style) {
		this.standalone = true;
		this.start = start;
		this.end = end;
		this.caption = caption;
		this.style = style;
	}

	// 构造属于专题图的子项，句柄为专题图的句柄，不可释放
	Theme3DRangeItem(Theme3DRange theme) {
		this.theme = theme;
		// The item stores the theme's own handle and marks it not disposable, so native calls pass
		// the theme handle plus the item index.
		setHandle(InternalHandle.getHandle(theme), false);
	}

	/**
	 * 返回子项分段的起始值。
	 *
	 * @return 分段的起始值。
	 */
	public double getStart() {
		if (standalone) {
			return start;
		}
		// Item i starts at break value i. For example, the item at index 2 reads value 2 as its
		// start.
		int index = getIndex("getStart()");
		return ThemeRange3DNative.jni_GetValueAt(getHandle(), index);
	}

	/**
	 * 返回子项分段的终止值。
	 *
	 * @return 分段的终止值。
	 */
	public double getEnd() {
		if (standalone) {
			return end;
		}
		int index = getIndex("getEnd()");
		// The end is break value index + 1, which is also the next item's start. For example,
		// setEnd on item 2 moves item 3's start too.
		return ThemeRange3DNative.jni_GetValueAt(getHandle(), index + 1);
	}

	/**
	 * 设置子项分段的终止值。
	 *
	 * @param value 分段的终止值。
	 */
	public void setEnd(double value) {
		if (standalone) {
			end = value;
			return;
		}
		int index = getIndex("setEnd(double value)");
		ThemeRange3DNative.jni_SetValueAt(getHandle(), index + 1, value);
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
		return ThemeRange3DNative.jni_GetItemCaption(getHandle(), index);
	}

	/**
	 * 设置子项的标题。
	 *
	 * @param value 子项的标题。
	 */
	public void setCaption(String value) {
		if (standalone) {
			caption = value;
			return;
		}
		int index = getIndex("setCaption(String value)");
		// A null caption is sent to native code as an empty string. A standalone item instead
		// stores the null as given.
		if (value == null) {
			value = "";
		}
		ThemeRange3DNative.jni_SetItemCaption(getHandle(), index, value);
	}

	/**
	 * 返回子项是否可见。
	 *
	 * @return 子项可见时为 true，否则为 false。
	 */
	public boolean isVisible() {
		if (standalone) {
			// Standalone items always report visible.
			return true;
		}
		int index = getIndex("isVisible()");
		return ThemeRange3DNative.jni_IsItemVisible(getHandle(), index);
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
		// The native style is fetched only once and the wrapper is reused; if the native side has
		// no style, null is returned and the fetch is tried again next time.
		if (style == null) {
			long styleHandle = ThemeRange3DNative.jni_GetItemStyle(getHandle(), index);
			if (styleHandle != 0) {
				style = InternalGeoStyle3D.createInstance(styleHandle);
			}
		}
		return style;
	}

	/**
	 * 设置子项的风格。
	 *
	 * @param value 子项的风格。
	 */
	public void setStyle(GeoStyle3D value) {
		// Null and disposed styles are rejected in both modes, before the standalone branch.
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (standalone) {
			// A standalone item stores the given object itself, not a copy.
			style = value;
			return;
		}
		int index = getIndex("setStyle(GeoStyle3D value)");
		ThemeRange3DNative.jni_SetItemStyle(getHandle(), index, InternalHandle.getHandle(value));
		// The old cached wrapper is cleared and dropped, so the next getStyle fetches the newly
		// set native style.
		if (style != null) {
			InternalGeoStyle3D.clearHandle(style);
			style = null;
		}
	}

	/**
	 * 子项属于专题图，不能单独释放。
	 */
	public void dispose() {
		// Standalone items accept dispose as a no-op; theme-bound items always throw
		// UnsupportedOperationException.
		if (standalone) {
			return;
		}
		String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
				"realspace_resources");
		throw new UnsupportedOperationException(message);
	}

	// 专题图的风格句柄变化后，刷新已取得的风格对象的句柄
	void refreshStyle(long styleHandle) {
		if (style != null) {
			// Only an existing wrapper is repointed; when none is cached, the next getStyle
			// fetches the handle instead.
			InternalGeoStyle3D.refreshHandle(style, styleHandle);
		}
	}

	@Override
	protected void clearHandle() {
		// The cached style wrapper is cleared first, then the theme link and the borrowed handle,
		// which makes every later getIndex call throw.
		if (style != null) {
			InternalGeoStyle3D.clearHandle(style);
			style = null;
		}
		theme = null;
		setHandle(0);
	}

	// 返回子项在专题图中的索引，子项已失效时抛出异常
	private int getIndex(String methodName) {
		int index = -1;
		// The lookup needs a nonzero handle, a theme and its item list. It is a linear indexOf, so
		// its cost grows with the item count.
		if (getHandle() != 0 && theme != null && theme.getRangeItemsList() != null) {
			index = theme.getRangeItemsList().indexOf(this);
		}
		if (index == -1) {
			String message = InternalResource.loadString(methodName, "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return index;
	}
}
