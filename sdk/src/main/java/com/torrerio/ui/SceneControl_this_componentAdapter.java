/*
 * Passes only resize events on to the held SceneControl; other component events fall through to
 * ComponentAdapter's empty defaults.
 */
package com.torrerio.ui;

import java.awt.event.ComponentEvent;

class SceneControl_this_componentAdapter extends java.awt.event.ComponentAdapter {
    private SceneControl sceneControl;

    SceneControl_this_componentAdapter(SceneControl adaptee) {
        this.sceneControl = adaptee;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        sceneControl.componentResized(e);
    }
}
