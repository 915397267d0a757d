/*
 * Enumeration type for multi-viewport modes. The private constructor passes a value and a ugcValue
 * to the Enum base class.
 */
package com.torrerio.realspace;

/**
 * 场景多视口显示模式。
 */
public class MultiViewportMode extends com.torrerio.data.Enum {
	private MultiViewportMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
