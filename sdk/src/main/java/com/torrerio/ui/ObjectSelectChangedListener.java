package com.torrerio.ui;

/**
 * 场景控件上选择改变的监听器。
 */
public interface ObjectSelectChangedListener extends java.util.EventListener {
	/**
	 * 场景控件上选择改变时会触发该事件。
	 * 
	 * @param objectSelectChangedEvent
	 *            场景控件上选择改变的事件。
	 */
	void objectSelectChanged(ObjectSelectChangedEvent objectSelectChangedEvent);
}
