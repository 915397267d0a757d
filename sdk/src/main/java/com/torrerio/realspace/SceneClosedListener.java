package com.torrerio.realspace;

import java.util.EventListener;

/**
 * 场景关闭事件的监听器。
 */
public interface SceneClosedListener extends EventListener {

	/**
	 * 场景关闭后调用。
	 * @param e 场景关闭事件
	 */
	public void sceneClosed(SceneClosedEvent e);
}
