package com.torrerio.ui;

import java.util.EventListener;

/**
 * 定义对象选择事件的侦听器接口， 当 SceneControl
 * 中的选择状态即 SelectionChangeState 属性设置为 EventAndList 或 Event
 * 时选择对象，会在选择一个或多个对象后引发该事件。
 *
 */
public interface ObjectSelectedListener extends EventListener {

	/**
	 * 在选中一个或多个对象后引发。
	 * 
	 * @param ose
	 *            ObjectSelectedEvent
	 */
	public abstract void objectSelected(ObjectSelectedEvent ose);
}
