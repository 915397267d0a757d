/*
 * Enumeration of display styles; the private constructor means Shaded and Realistic are the only
 * instances.
 */
package com.torrerio.realspace.threeddesigner;

public class DisplayStyle extends com.torrerio.data.Enum {

	    public static final DisplayStyle Shaded = new DisplayStyle(0, 0);
	    public static final DisplayStyle Realistic = new DisplayStyle(1, 1);

	    private DisplayStyle(int value, int ugcValue) {
	        super(value, ugcValue);
	    }
}
