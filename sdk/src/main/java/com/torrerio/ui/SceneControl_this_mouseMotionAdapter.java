/*
 * Routes both plain mouse moves and button-held drags into SceneControl.mouseDragged, so the
 * control gets one stream of pointer motion.
 */
package com.torrerio.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SceneControl_this_mouseMotionAdapter extends MouseMotionAdapter {
    private SceneControl sceneControl;

    SceneControl_this_mouseMotionAdapter(SceneControl adaptee) {
        this.sceneControl = adaptee;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // Moves with no button pressed also go to mouseDragged, not to a separate move handler.
        sceneControl.mouseDragged(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        sceneControl.mouseDragged(e);
    }
}
