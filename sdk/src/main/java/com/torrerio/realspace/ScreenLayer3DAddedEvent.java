/*
 * Carries the result of a successful ScreenLayer3D add to its listeners: the index native
 * returned, the geometry and the tag.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

import java.util.EventObject;

public class ScreenLayer3DAddedEvent extends EventObject {

	private int index;
	/**
	 * The caller's geometry as passed to add, not the clone whose handle the layer received.
	 */
	private Geometry geometry;
	/**
	 * Already normalized, so a null tag given to add arrives here as the empty string.
	 */
	private String tag;

	public ScreenLayer3DAddedEvent(Object source, int index, Geometry geometry, String tag) {
		super(source);
		this.index = index;
		this.geometry = geometry;
		this.tag = tag;
	}

	/**
	 * 添加的几何对象在屏幕图层中的索引
	 * @return 几何对象在屏幕图层中的索引
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * 添加的几何对象
	 * @return 几何对象
	 */
	public Geometry getGeometry() {
		return this.geometry;
	}
	
	/**
	 * 添加的几何对象的属性信息
	 * @return Tag 几何对象的属性信息
	 */
	public String getTag() {
		return this.tag;
	}
}
