/*
 * Immutable result of a finished 3D measurement, holding the measured geometry with its length,
 * area and height for listeners.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry3D;

import java.util.EventObject;

/**
 * 三维测量事件
 * */
public class Tracked3DEvent extends EventObject {
	private double length;
	private double height;
	private double area;
	private Geometry3D geometry;

	/**
	 * Argument order is length, area, height; all three are doubles, so swapped arguments still
	 * compile.
	 */
	public Tracked3DEvent(Object source, Geometry3D geometry, double length, double area, double height) {
		super(source);
		this.length = length;
		this.area = area;
		this.height = height;
		this.geometry = geometry;
	}

	public double getHeight() {
		return this.height;
	}

	public double getLength() {
		return this.length;
	}

	public double getArea() {
		return this.area;
	}

	public Geometry3D getGeometry() {
		return this.geometry;
	}

	@Override
	public String toString() {
		// Prints length, height, area in that order and omits the geometry, e.g.
		// {Length=12.5,Height=3.0,Area=40.0}.
		StringBuffer sb = new StringBuffer();
		sb.append("{Length=");
		sb.append(getLength());

		sb.append(",Height=");
		sb.append(getHeight());
		sb.append(",Area=");
		sb.append(getArea());
		sb.append("}");
		return sb.toString();
	}
}
