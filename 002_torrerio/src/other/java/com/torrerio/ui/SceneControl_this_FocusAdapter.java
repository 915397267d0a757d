/*
 * Relays focus gained and focus lost events unchanged to the matching methods of the SceneControl
 * passed in.
 */
package com.torrerio.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class SceneControl_this_FocusAdapter implements FocusListener {
	private SceneControl sceneControl;

	SceneControl_this_FocusAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	public void focusGained(FocusEvent e) {

		sceneControl.focusGained(e);
	}

	public void focusLost(FocusEvent e) {

		sceneControl.focusLost(e);
	}

}
