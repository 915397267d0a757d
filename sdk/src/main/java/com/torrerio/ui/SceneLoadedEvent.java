/*
 * Event carrying the Scene that was switched to, alongside the object that raised it.
 */
package com.torrerio.ui;

import com.torrerio.realspace.Scene;

import java.util.EventObject;

/**
 * 切换场景时 引发该事件
 */
public class SceneLoadedEvent extends EventObject {
	private Scene scene;

	/**
	 * 切换场景时 引发该事件
	 * @param source
	 */
	public SceneLoadedEvent(Object source, Scene scene) {
		super(source);
		// Kept as passed in, with no null check.
		this.scene = scene;
	}

	public Scene getScene(){
		return this.scene;
	}
}
