/*
 * Forwards each AWT action event unchanged to the SceneControl given at construction.
 */
package com.torrerio.ui;

import java.awt.event.ActionEvent;

class SceneControl_this_ActionAdapter implements java.awt.event.ActionListener {
    private SceneControl sceneControl;

    SceneControl_this_ActionAdapter(SceneControl adaptee) {
        this.sceneControl = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        sceneControl.actionPerformed(e);
    }
}
