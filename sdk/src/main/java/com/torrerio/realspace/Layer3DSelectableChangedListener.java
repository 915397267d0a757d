/*
 * Callback with a single method that receives a Layer3DSelectableChangedEvent carrying the
 * selectable flag.
 */
package com.torrerio.realspace;

public interface Layer3DSelectableChangedListener {
	abstract void layer3DSelectableChanged(Layer3DSelectableChangedEvent event);
}
