/*
 * Callback run synchronously after an item is added to a layer.
 */
package com.torrerio.realspace;

public interface ScreenLayer3DAddedListener {
    public void screenLayer3DAdded(ScreenLayer3DAddedEvent event);
}
