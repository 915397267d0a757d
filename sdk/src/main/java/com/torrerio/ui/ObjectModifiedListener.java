package com.torrerio.ui;

/**
 * 在场景控件上编辑对象完成监听器。
 */
public interface ObjectModifiedListener extends java.util.EventListener {
	/**
	 * 在场景控件上编辑对象完成时，会触发该方法。
	 * 
	 * @param objectModifiedEvent
	 *            在场景控件上编辑对象完成时的事件。
	 */
	void objectModifiedChanged(ObjectModifiedEvent objectModifiedEvent);
}
