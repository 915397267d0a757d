/*
 * Relays focus gained and focus lost events, one call each, to the SceneControl held since
 * construction.
 */
package com.torrerio.ui;

import java.awt.event.FocusEvent;

class SceneControl_this_FocusAdapter implements java.awt.event.FocusListener {
    private SceneControl sceneControl;

    SceneControl_this_FocusAdapter(SceneControl adaptee) {
        this.sceneControl = adaptee;
    }

    @Override
    public void focusGained(FocusEvent e) {
        sceneControl.focusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        sceneControl.focusLost(e);
    }
}
