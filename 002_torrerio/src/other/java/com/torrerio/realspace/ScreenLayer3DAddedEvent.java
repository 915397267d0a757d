/*
 * Carries the id that the native add returned, the caller's geometry rather than the clone the
 * layer keeps, and the tag after null became empty.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

import java.util.EventObject;

public class ScreenLayer3DAddedEvent extends EventObject {
    private int index;
    private Geometry geometry;
    private String tag;

    public ScreenLayer3DAddedEvent(Object source, int index, Geometry geometry, String tag) {
        super(source);
        this.index = index;
        this.geometry = geometry;
        this.tag = tag;
    }

    public int getIndex() {
        return this.index;
    }

    public Geometry getGeometry() {
        return this.geometry;
    }

    public String getTag() {
        return this.tag;
    }
}
