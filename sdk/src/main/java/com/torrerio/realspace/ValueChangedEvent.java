/*
 * Event raised when a slider's value changes; it carries the new value and the standard event
 * source.
 */
package com.torrerio.realspace;

import java.util.EventObject;

/**
 * 滑动条的值改变后引起的事件类。
 */
public class ValueChangedEvent extends EventObject {
	private double value;

	public ValueChangedEvent(Object source, double value) {
		super(source);
		this.value = value;
	}

	/**
	 * 获取改变后的值。
	 * @return 改变后的值。
	 */
	public double getValue() {
		return this.value;
	}
}
