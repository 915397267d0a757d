/*
 * Forwards key press and key release events to the held SceneControl; key typed events keep
 * KeyAdapter's empty default.
 */
package com.torrerio.ui;

import java.awt.event.KeyEvent;

class SceneControl_this_keyAdapter extends java.awt.event.KeyAdapter {
    private SceneControl sceneControl;

    SceneControl_this_keyAdapter(SceneControl adaptee) {
        this.sceneControl = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        sceneControl.keyPressed(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        sceneControl.keyReleased(e);
    }
}
