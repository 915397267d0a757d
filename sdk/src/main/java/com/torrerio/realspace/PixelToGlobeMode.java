/*
 * Typed enum for pixel-to-scene pick modes; only this class constructs values.
 */
package com.torrerio.realspace;

/**
 * 屏幕像素点转为场景坐标时的取点方式。
 */
public class PixelToGlobeMode extends com.torrerio.data.Enum {
	private PixelToGlobeMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
