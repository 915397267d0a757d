/*
 * Fired by ScreenLayer3D.setTag, carrying the index and the tag that was stored.
 */
package com.torrerio.realspace;

import java.util.EventObject;

public class ScreenLayer3DTagChangedEvent extends EventObject {

	private int index;
	/**
	 * A null tag passed to setTag arrives here as the empty string.
	 */
	private String tag;

	public ScreenLayer3DTagChangedEvent(Object source, int index, String tag) {
		super(source);
		this.index = index;
		this.tag = tag;
	}
	/**
	 * 改变Tag的几何对象在屏幕图层中的索引
	 * @return 改变Tag的几何对象在屏幕图层中的索引
	 */
	public int getIndex() {
		return this.index;
	}
	/**
	 * 改变后的属性信息
	 * @return 改变后的属性信息
	 */
	public String getTag() {
		return this.tag;
	}
}
