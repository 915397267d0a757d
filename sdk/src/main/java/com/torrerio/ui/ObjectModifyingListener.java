package com.torrerio.ui;

/**
 * 在场景控件上编辑对象开始监听器。
 */
public interface ObjectModifyingListener extends java.util.EventListener {
	/**
	 * 在场景控件上编辑对象时，会触发该方法。
	 * 
	 * @param objectModifyingEvent
	 *            在场景控件上编辑对象开始事件。
	 */
	void objectModifying(ObjectModifyingEvent objectModifyingEvent);
}
