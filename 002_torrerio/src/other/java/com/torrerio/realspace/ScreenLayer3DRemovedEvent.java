/*
 * Reports the index of an item whose removal native confirmed.
 */
package com.torrerio.realspace;

import java.util.EventObject;

public class ScreenLayer3DRemovedEvent extends EventObject {
    private int index;

    public ScreenLayer3DRemovedEvent(Object source, int index) {
        super(source);
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }
}
