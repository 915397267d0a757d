/*
 * Event carrying whether the screen layer is visible after the change.
 */
package com.torrerio.realspace;

import java.util.EventObject;

/**
 * 屏幕图层可见性改变后引起的事件类。
 */
public class ScreenLayer3DVisibleChangedEvent extends EventObject {
	private boolean visible;

	public ScreenLayer3DVisibleChangedEvent(Object source, boolean visible) {
		super(source);
		this.visible = visible;
	}

	/**
	 * 获取改变后屏幕图层是否可见。
	 * @return 屏幕图层可见返回 true，否则返回 false。
	 */
	public boolean isVisible() {
		return this.visible;
	}
}
