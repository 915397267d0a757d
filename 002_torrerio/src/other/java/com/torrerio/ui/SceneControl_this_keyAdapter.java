/*
 * Relays key pressed and released events to SceneControl. Key typed events fall to KeyAdapter's
 * empty method and are ignored.
 */
package com.torrerio.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SceneControl_this_keyAdapter extends KeyAdapter {
	private SceneControl sceneControl;

	SceneControl_this_keyAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	public void keyReleased(KeyEvent e) {
		sceneControl.keyReleased(e);
	}

	public void keyPressed(KeyEvent e) {
		sceneControl.keyPressed(e);
	}
}
