/*
 * Holds the owning Scene, which is passed to a package-private constructor, for the underwater
 * effect.
 */
package com.torrerio.realspace;

/**
 * 海洋水下特效类，描述相机位于水面下时的显示效果。
 */
public class OceanEffect {
	private Scene scene;

	OceanEffect(Scene scene) {
		this.scene = scene;
	}
}
