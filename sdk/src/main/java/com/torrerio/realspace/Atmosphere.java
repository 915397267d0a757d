/*
 * Holds the scene passed at package-private construction, with no other state or methods.
 */
package com.torrerio.realspace;

/**
 * 大气效果类，描述场景的大气层显示效果。
 */
public class Atmosphere {
	private Scene scene;

	Atmosphere(Scene scene) {
		this.scene = scene;
	}
}
