/*
 * Event raised by fly management, carrying the FlyEventType that says which property changed.
 */
package com.torrerio.realspace;

import java.util.EventObject;

/**
 * 飞行管理的属性（如飞行路线的个数、当前飞行路线）改变后引起的事件类。
 */
public class PropertiesChangedEvent extends EventObject {
	private FlyEventType type;

	public PropertiesChangedEvent(Object source, FlyEventType type) {
		super(source);
		this.type = type;
	}

	/**
	 * 获取属性改变的类型。
	 * @return 属性改变的类型。
	 */
	public FlyEventType getType() {
		return this.type;
	}
}
