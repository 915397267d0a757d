/*
 * Callback run synchronously after a layer item's tag is set.
 */
package com.torrerio.realspace;

public interface ScreenLayer3DTagChangedListener {

	public void screenLayer3DTagChanged(ScreenLayer3DTagChangedEvent event);
}
