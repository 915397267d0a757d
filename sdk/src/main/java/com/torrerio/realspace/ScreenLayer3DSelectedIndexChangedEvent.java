/*
 * Fired by ScreenLayer3D.setSelected after the native call, carrying the index and the requested
 * flag.
 */
package com.torrerio.realspace;

import java.util.EventObject;

public class ScreenLayer3DSelectedIndexChangedEvent extends EventObject {

	private int index;
	/**
	 * Holds the flag the caller asked for; the event fires even when the entry already had this
	 * state.
	 */
	private boolean selected;

	public ScreenLayer3DSelectedIndexChangedEvent(Object source,  int index, boolean isSelected) {
		super(source);
		this.index = index;
		this.selected = isSelected;
	}
	/**
	 * 改变选中状态的几何对象在屏幕图层中的索引
	 * @return 改变选中状态的几何对象在屏幕图层中的索引
	 */
	public int getIndex() {
		return this.index;
	}
	/**
	 * 改变选中状态的几何对象是否被选中
	 * @return 改变选中状态的几何对象是否被选中
	 */
	public boolean isSelected() {
		return this.selected;
	}
}
