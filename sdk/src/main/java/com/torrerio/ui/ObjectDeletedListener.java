package com.torrerio.ui;

/**
 * 在场景控件上交互删除矢量对象完成时，会触发该事件
 */
public interface ObjectDeletedListener extends java.util.EventListener {
	/**
	 * 在场景控件上交互删除矢量对象完成，会触发该方法。
	 * 
	 * @param objectDeletedEvent
	 *            在场景控件上交互删除矢量对象完成的事件
	 */
	void objectDeleted(ObjectDeletedEvent objectDeletedEvent);
}
