package com.torrerio.ui;

/**
 * 在场景控件上交互删除矢量对象新开始时，会触发该事件。
 */
public interface ObjectDeletingListener extends java.util.EventListener {
	/**
	 * 在场景控件上交互删除矢量对象新开始时，会触发该方法。
	 * 
	 * @param objectDeletingEvent
	 *            在场景控件上交互删除矢量对象新开始时的事件。
	 */
	void objectDeleting(ObjectDeletingEvent objectDeletingEvent);
}
