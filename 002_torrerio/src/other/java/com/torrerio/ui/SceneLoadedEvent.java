package com.torrerio.ui;

import com.torrerio.realspace.Scene;

import java.util.EventObject;

/**
 * Carries the loaded scene; source is the object raising the event.
 */
public class SceneLoadedEvent extends EventObject {

	private Scene scene;

	/**
	 * 创建一个 SceneLoadedEvent 对象。
	 * 
	 * @param source
	 *            。代表触发事件的对象
	 * @param scene
	 *            。代表被触发的场景对象
	 */
	public SceneLoadedEvent(Object source, Scene scene) {
		super(source);
		this.scene = scene;

	}

	/**
	 * 获取 SceneLoadedEvent对象所属的场景
	 * 
	 * @return SceneLoadedEvent对象所属的场景
	 */
	public Scene getScene() {
		return scene;
	}

}
