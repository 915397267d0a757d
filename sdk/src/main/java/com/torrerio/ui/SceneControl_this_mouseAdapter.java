/*
 * Forwards mouse press and release events to the SceneControl it was built with; all other mouse
 * events keep MouseAdapter's empty handlers.
 */
package com.torrerio.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SceneControl_this_mouseAdapter extends MouseAdapter {
    private SceneControl sceneControl;

    SceneControl_this_mouseAdapter(SceneControl adaptee) {
        this.sceneControl = adaptee;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        sceneControl.mousePressed(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        sceneControl.mouseReleased(e);
    }
}
