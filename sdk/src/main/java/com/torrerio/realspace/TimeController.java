/*
 * Holds the scene it was created for; only code in this package can construct it.
 */
package com.torrerio.realspace;

/**
 * 环境时间控制器类，控制场景中随时间变化的环境效果。
 */
public class TimeController {
	private Scene scene;

	TimeController(Scene scene) {
		this.scene = scene;
	}
}
