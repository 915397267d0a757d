package com.torrerio.realspace;

import com.torrerio.data.GeoStyle3D;

/**
 * 单值专题图子项。子项的单值、标题、可见性与风格保存在所属的 Theme3DUnique 中，按子项在专题图中的索引读取。
 */
public class Theme3DUniqueItem extends InternalHandleDisposable {
	private Theme3DUnique theme;
	private GeoStyle3D style;

	// 构造属于专题图的子项，句柄为专题图的句柄，不可释放
	Theme3DUniqueItem(Theme3DUnique theme) {
		this.theme = theme;
		setHandle(InternalHandle.getHandle(theme), false);
	}

	/**
	 * 返回子项的单值。
	 *
	 * @return 子项的单值。
	 */
	public String getUnique() {
		int index = getIndex("getUnique()");
		return ThemeUnique3DNative.jni_GetItemUnique(getHandle(), index);
	}

	/**
	 * 返回子项的标题。
	 *
	 * @return 子项的标题。
	 */
	public String getCaption() {
		int index = getIndex("getCaption()");
		return ThemeUnique3DNative.jni_GetItemCaption(getHandle(), index);
	}

	/**
	 * 返回子项是否可见。
	 *
	 * @return 子项可见时为 true，否则为 false。
	 */
	public boolean isVisible() {
		int index = getIndex("isVisible()");
		return ThemeUnique3DNative.jni_IsItemVisible(getHandle(), index);
	}

	/**
	 * 返回子项的风格。对返回的风格所做的修改直接作用于专题图。
	 *
	 * @return 子项的风格。
	 */
	public GeoStyle3D getStyle() {
		int index = getIndex("getStyle()");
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
		String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
				"realspace_resources");
		throw new UnsupportedOperationException(message);
	}

	@Override
	protected void clearHandle() {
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
