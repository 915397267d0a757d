/*
 * Reports an index whose selection was set, along with the requested state; it is sent even when
 * that state was already in place.
 */
package com.torrerio.realspace;

import java.util.EventObject;

public class ScreenLayer3DSelectedIndexChangedEvent extends EventObject {

	private int index;
	private boolean selected;

	public ScreenLayer3DSelectedIndexChangedEvent(Object source, int index, boolean selected) {
		super(source);
		this.index = index;
		this.selected = selected;
	}

	public int getIndex() {
		return this.index;
	}

	public boolean isSelected() {
		return this.selected;
	}
}
