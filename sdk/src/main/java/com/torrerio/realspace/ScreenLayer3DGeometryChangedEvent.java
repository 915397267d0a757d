/*
 * Fired by ScreenLayer3D.set after the native update, carrying the index and the geometry passed
 * in.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

import java.util.EventObject;

public class ScreenLayer3DGeometryChangedEvent extends EventObject {

	private int index;
	/**
	 * The caller's object given to set, not the clone handed to the layer.
	 */
	private Geometry geometry;

	public ScreenLayer3DGeometryChangedEvent(Object source,  int index, Geometry geometry) {
		super(source);
		this.index = index;
		this.geometry = geometry;
	}

	/**
	 * 几何对象在屏幕图层中的索引
	 * @return 几何对象在屏幕图层中的索引，值为指定索引
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * 更新后的几何对象
	 * @return 更新后的几何对象
	 */
	public Geometry getGeometry() {
		return this.geometry;
	}
}
