package com.torrerio.realspace;

import java.util.EventListener;

/**
 * 场景飞行结束事件的监听器。
 */
public interface FlownListener extends EventListener {

	/**
	 * 场景飞行结束时调用。
	 * @param e 飞行结束事件
	 */
	public void flown(FlownEvent e);
}
