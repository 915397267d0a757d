/*
 * Holds the owning Scene, which is passed to a package-private constructor, for the ocean display.
 */
package com.torrerio.realspace;

/**
 * 海洋类，描述场景中的海洋显示效果。
 */
public class Ocean {
	private Scene scene;

	Ocean(Scene scene) {
		this.scene = scene;
	}
}
