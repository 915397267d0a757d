/*
 * Holds the scene passed at package-private construction, with no other state or methods.
 */
package com.torrerio.realspace;

/**
 * 泛光（自发光）效果类。
 */
public class Bloom {
	private Scene scene;

	Bloom(Scene scene) {
		this.scene = scene;
	}
}
