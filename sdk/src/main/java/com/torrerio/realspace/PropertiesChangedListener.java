package com.torrerio.realspace;

import java.util.EventListener;

/**
 * 飞行管理属性改变事件的监听器。
 */
public interface PropertiesChangedListener extends EventListener {

	/**
	 * 飞行管理的属性改变后调用。
	 * @param e 属性改变事件
	 */
	public void propertiesChanged(PropertiesChangedEvent e);
}
