/*
 * Fired by ScreenLayer3D.remove only when native reports success, carrying the index that was
 * requested.
 */
package com.torrerio.realspace;

import java.util.EventObject;

public class ScreenLayer3DRemovedEvent extends EventObject {

	private int index;

	public ScreenLayer3DRemovedEvent(Object source, int index) {
		super(source);
		this.index = index;
	}
	/**
	 * 要删除的几何对象在屏幕图层中的索引
	 * @return 要删除的几何对象在屏幕图层中的索引
	 */
	public int getIndex() {
		return this.index;
	}
}
