/*
 * Passes Scene's static factory and handle-clearing methods through a subclass to this package.
 * The private constructor means it is never instantiated.
 */
package com.torrerio.ui;

import com.torrerio.realspace.Scene;

import javax.swing.Timer;

class InternalScene extends Scene {
	private InternalScene() {

	}

	public static final Scene createInstance(long handle, SceneControl sceneControl, Timer timer) {
		return Scene.createInstance(handle, sceneControl, timer);
	}

	public static final void clearHandle(Scene scene) {
		Scene.clearHandle(scene);
	}
}
