/*
 * Reports a changed tag with its item index; a null tag from the caller arrives here as an empty
 * string.
 */
package com.torrerio.realspace;

import java.util.EventObject;

public class ScreenLayer3DTagChangedEvent extends EventObject {

	private int index;
	private String tag;

	public ScreenLayer3DTagChangedEvent(Object source, int index, String tag) {
		super(source);
		this.index = index;
		this.tag = tag;
	}

	public int getIndex() {
		return this.index;
	}

	public String getTag() {
		return this.tag;
	}
}
