package com.torrerio.realspace;

import java.util.EventListener;

/**
 * 滑动条值改变事件的监听器。
 */
public interface ValueChangedListener extends EventListener {

	/**
	 * 滑动条的值改变后调用。
	 * @param e 值改变事件
	 */
	public void valueChanged(ValueChangedEvent e);
}
