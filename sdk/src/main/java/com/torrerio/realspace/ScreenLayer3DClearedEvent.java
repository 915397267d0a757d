/*
 * Event without payload, fired once by ScreenLayer3D.clear after the native clear.
 */
package com.torrerio.realspace;

import java.util.EventObject;

public class ScreenLayer3DClearedEvent extends EventObject {
	
	public ScreenLayer3DClearedEvent(Object source) {
		super(source);
	}
}
