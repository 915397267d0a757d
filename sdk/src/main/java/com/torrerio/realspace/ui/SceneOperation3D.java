/*
 * Defines the left-mouse-button operations as four fixed constants, each passing the same number
 * as both value and ugcValue to the shared Enum base.
 */
package com.torrerio.realspace.ui;

/**
 * 用于定义鼠标左键操作。
*/
public class SceneOperation3D extends com.torrerio.data.Enum {
	protected SceneOperation3D(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final SceneOperation3D MOUSE_PAN = new SceneOperation3D(1, 1);

	public static final SceneOperation3D MOUSE_PITCH = new SceneOperation3D(2, 2);

	public static final SceneOperation3D MOUSE_ZOOM = new SceneOperation3D(3, 3);

	public static final SceneOperation3D NONE = new SceneOperation3D(0, 0);

}
