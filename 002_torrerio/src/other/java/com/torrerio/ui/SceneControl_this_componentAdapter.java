/*
 * Relays resize events to SceneControl.componentResized. Moved, shown and hidden events fall to
 * ComponentAdapter's empty methods.
 */
package com.torrerio.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SceneControl_this_componentAdapter extends ComponentAdapter {
	private SceneControl sceneControl;

	SceneControl_this_componentAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	public void componentResized(ComponentEvent e) {
		sceneControl.componentResized(e);
	}
}
