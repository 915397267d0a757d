/*
 * Exposes SceneControl's native handle lookup to this package through a static pass-through.
 */
package com.torrerio.realspace;

import com.torrerio.ui.SceneControl;

class InternalSceneControl extends SceneControl{
	private InternalSceneControl() {

	}

	public static long getHandle(SceneControl sceneControl) {
		return SceneControl.getHandle(sceneControl);
	}
}
