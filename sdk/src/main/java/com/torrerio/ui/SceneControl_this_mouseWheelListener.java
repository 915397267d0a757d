/*
 * Hands each mouse wheel event, unchanged, to the SceneControl given at construction.
 */
package com.torrerio.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class SceneControl_this_mouseWheelListener implements MouseWheelListener {
    private SceneControl sceneControl;

    SceneControl_this_mouseWheelListener(SceneControl adaptee) {
        this.sceneControl = adaptee;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        sceneControl.mouseWheelMoved(e);
    }
}
