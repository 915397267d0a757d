/*
 * Relays every ActionEvent it is registered for to actionPerformed on the SceneControl given at
 * construction.
 */
package com.torrerio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SceneControl_this_ActionAdapter implements ActionListener {
	private SceneControl sceneControl;

	SceneControl_this_ActionAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	public void actionPerformed(ActionEvent e) {
		sceneControl.actionPerformed(e);
	}
}
