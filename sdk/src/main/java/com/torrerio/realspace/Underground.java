/*
 * Holds the scene it was created for; only code in this package can construct it.
 */
package com.torrerio.realspace;

/**
 * 地下空间类，描述场景的地下显示效果。
 */
public class Underground {
	private Scene scene;

	Underground(Scene scene) {
		this.scene = scene;
	}
}
