/*
 * Callback run synchronously after a layer is cleared.
 */
package com.torrerio.realspace;

public interface ScreenLayer3DClearedListener {
    public void screenLayer3DCleared(ScreenLayer3DClearedEvent event);
}
