/*
 * Callback run synchronously after an item's selection is set.
 */
package com.torrerio.realspace;

public interface ScreenLayer3DSelectedIndexChangedListener {

	public void screenLayer3DSelectedIndexChanged(ScreenLayer3DSelectedIndexChangedEvent event);
}
