/*
 * Snapshot sent while a 3D measurement is still in progress: the current point's x, y, z, the
 * current segment's length, height and angle, running totals of area and length, and the geometry
 * so far. Only z can change after construction.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry3D;

import java.util.EventObject;

/**
 * 三维测量Tracking事件
 */
public class Tracking3DEvent extends EventObject {
	private double x;
	private double y;
	private double z;
	private double currentLength;
	private double currentHeight;
	private double currentAngle;
	private double totalArea;
	private double totalLength;
	private Geometry3D geometry;

	/**
	 * Parameter order is x, y, z, length, angle, totalarea, totalLength, height, geometry; height
	 * comes after the totals and every value is a double, so a misordered call still compiles.
	 */
	public Tracking3DEvent(Object source, double x, double y, double z,
			double length, double angle, double totalarea, double totalLength,
			double height, Geometry3D geometry) {
		super(source);
		this.x = x;
		this.y = y;
		this.z = z;
		// The length and height arguments become the current-segment values, separate from the
		// running totals.
		this.currentLength = length;
		this.currentHeight = height;
		this.currentAngle = angle;
		this.totalLength = totalLength;
		this.totalArea = totalarea;
		this.geometry = geometry;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	/**
	 * The only mutator; listeners sharing this event object see any new z.
	 */
	public void setZ(double value) {
		this.z = value;
	}

	public double getCurrentLength() {
		return this.currentLength;
	}

	public double getCurrentHeight() {
		return this.currentHeight;
	}

	public double getCurrentAngle() {
		return this.currentAngle;
	}

	public double getTotalArea() {
		return this.totalArea;
	}

	public double getTotalLength() {
		return this.totalLength;
	}

	public Geometry3D getGeometry() {
		return this.geometry;
	}

	@Override
	public String toString() {
		// Order is angle, current length and height, totals, then coordinates, geometry omitted,
		// e.g.
		// {CurrentAngle=90.0,CurrentLength=5.0,CurrentHeight=0.0,TotalArea=0.0,TotalLength=5.0,X=1.0,Y=2.0,Z=3.0}.
		StringBuffer sb = new StringBuffer();
		sb.append("{CurrentAngle=");
		sb.append(getCurrentAngle());
		sb.append(",CurrentLength=");
		sb.append(getCurrentLength());
		sb.append(",CurrentHeight=");
		sb.append(getCurrentHeight());
		sb.append(",TotalArea=");
		sb.append(getTotalArea());
		sb.append(",TotalLength=");
		sb.append(getTotalLength());
		sb.append(",X=");
		sb.append(getX());
		sb.append(",Y=");
		sb.append(getY());
		sb.append(",Z=");
		sb.append(getZ());
		sb.append("}");
		return sb.toString();
	}
}
