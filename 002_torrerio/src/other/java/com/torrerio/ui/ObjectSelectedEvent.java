/*
 * Carries the number of objects chosen in one selection, together with the event source given at
 * construction.
 */
package com.torrerio.ui;

import java.util.EventObject;

/**
 * 封装了对象选择事件的属性。
 *
 */
public class ObjectSelectedEvent extends EventObject {
	private int count;

	public ObjectSelectedEvent(Object source, int count) {
		super(source);
		this.count = count;
	}

	/**
	 * 获取选择的对象的个数
	 * 
	 * @return 选择的对象的个数
	 */
	public int getCount() {
		return count;
	}
}
