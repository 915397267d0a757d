/*
 * Event carrying its source and the Camera given at construction; getCamera returns that same
 * reference, possibly null.
 */
package com.torrerio.realspace;

import java.util.EventObject;

/**
 * 场景飞行结束后引起的事件类。
 */
public class FlownEvent extends EventObject {
	private Camera camera;

	public FlownEvent(Object source, Camera camera) {
		super(source);
		this.camera = camera;
	}

	/**
	 * 获取飞行结束时场景的相机。
	 * @return 飞行结束时场景的相机。
	 */
	public Camera getCamera() {
		return this.camera;
	}
}
