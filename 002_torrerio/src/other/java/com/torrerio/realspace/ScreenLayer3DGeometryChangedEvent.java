/*
 * Reports a replaced item: its index and the geometry the caller passed to set, not the clone the
 * layer stores.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

import java.util.EventObject;

public class ScreenLayer3DGeometryChangedEvent extends EventObject {

	private int index;
	private Geometry geometry;

	public ScreenLayer3DGeometryChangedEvent(Object source, int index, Geometry geometry) {
		super(source);
		this.index = index;
		this.geometry = geometry;
	}

	public int getIndex() {
		return this.index;
	}

	public Geometry getGeometry() {
		return this.geometry;
	}
}
