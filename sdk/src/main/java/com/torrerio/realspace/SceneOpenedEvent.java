package com.torrerio.realspace;

import java.util.EventObject;

public class SceneOpenedEvent extends EventObject {

	/**
	 * Set only by the constructor and never reassigned; a null argument is kept as is.
	 */
	private Scene scene;

	/**
	 * @param source The object of origin
	 * @param scene  Scene
	 */
	public SceneOpenedEvent(Object source,Scene scene) {
		super(source);
		this.scene=scene;
	}

	/**
	 * 场景
	 */
	public Scene getScene() {
		return this.scene;
	}
}
