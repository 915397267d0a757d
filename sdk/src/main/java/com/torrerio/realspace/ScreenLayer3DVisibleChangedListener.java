package com.torrerio.realspace;

import java.util.EventListener;

/**
 * 屏幕图层可见性改变事件的监听器。
 */
public interface ScreenLayer3DVisibleChangedListener extends EventListener {

	/**
	 * 屏幕图层可见性改变后调用。
	 * @param event 可见性改变事件
	 */
	public void visibleChanged(ScreenLayer3DVisibleChangedEvent event);
}
