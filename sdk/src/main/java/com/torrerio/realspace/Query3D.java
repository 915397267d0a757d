/*
 * Holds the Scene given by package code; it has no public constructor.
 */
package com.torrerio.realspace;

/**
 * 三维查询器类，用于在场景中查询对象。
 */
public class Query3D {
	private Scene scene;

	Query3D(Scene scene) {
		this.scene = scene;
	}
}
