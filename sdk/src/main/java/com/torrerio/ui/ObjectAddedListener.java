package com.torrerio.ui;

/**
 * 在场景控件上交互创建线面对象创建完成，新建对象，会触发该事件。
 */
public interface ObjectAddedListener extends java.util.EventListener {
	/**
	 * 在场景控件上交互创建线面对象创建完成，新建对象，会触发该事件。
	 * 
	 * @param objectAddedEvent
	 *            场景控件交互创建线面对象创建完成的事件。
	 */
	void objectAdded(ObjectAddedEvent objectAddedEvent);
}
