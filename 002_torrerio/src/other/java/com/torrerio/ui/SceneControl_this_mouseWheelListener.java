/*
 * Relays each mouse wheel event to mouseWheelMoved on the SceneControl given at construction.
 */
package com.torrerio.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class SceneControl_this_mouseWheelListener implements MouseWheelListener {

	private SceneControl sceneControl;

	SceneControl_this_mouseWheelListener(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		sceneControl.mouseWheelMoved(e);
	}

}
