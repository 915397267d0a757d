/*
 * Callback run synchronously after a layer item is removed.
 */
package com.torrerio.realspace;

public interface ScreenLayer3DRemovedListener {
    public void screenLayer3DRemoved(ScreenLayer3DRemovedEvent event);
}
