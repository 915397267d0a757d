/*
 * Enumeration type for parallax modes. The private constructor passes a value and a ugcValue to
 * the Enum base class.
 */
package com.torrerio.realspace;

/**
 * 立体显示的视差模式。
 */
public class ParallaxMode extends com.torrerio.data.Enum {
	private ParallaxMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
