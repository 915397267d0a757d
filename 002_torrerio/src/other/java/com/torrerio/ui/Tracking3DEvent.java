package com.torrerio.ui;

import com.torrerio.data.Geometry3D;

import java.util.EventObject;

/**
 * Raised again and again while measuring. Each event is a snapshot of the current point and the
 * running totals.
 */
public class Tracking3DEvent extends EventObject {



	// 当前点的x坐标
	private double x;
	// 当前点的y坐标
	private double y;
	// 当前点的z坐标
	private double z;
	// 量算当前点和前一点的长度
	private double currentLength;
	// 当前的高度
	private double currentHeight;
	// 当前的角度
	private double currentAngle;
	// 量算所有点的面积
	private double totalArea;
	// 总的线的长度
	private double totalLength;

	// 量算几何对象
	private Geometry3D geometry;

	/**
	 * 创建一个Tracking3DEvent对象。
	 * 
	 * @param source
	 *            产生事件的 SceneControl 对象
	 * @param x
	 *            当前点的x坐标
	 * @param y
	 *            当前点的y坐标
	 * @param z
	 *            当前点的z坐标
	 * @param currentLength
	 *            量算当前点和前一点的长度
	 * @param currentAngle
	 *            量算当前点和前一点的角度
	 * @param totalArea
	 *            量算所有点的面积
	 * @param totalLength
	 *            量算所有点的总的线的长
	 * @param currentHeight
	 *            量算当前点和前一点的高度
	 * @param geometry3D
	 *            量算的几何对象
	 */
	public Tracking3DEvent(Object source, double x, double y, double z,
			double currentLength, double currentAngle, double totalArea,
			double totalLength, double currentHeight, Geometry3D geometry3D) {
		// Argument order differs from field order: currentAngle comes before totalArea and
		// totalLength, and currentHeight comes after both.
		super(source);
		this.x = x;
		this.y = y;
		this.z = z;
		this.currentLength = currentLength;
		this.currentHeight = currentHeight;
		this.currentAngle = currentAngle;
		this.totalLength = totalLength;
		this.totalArea = totalArea;
		this.geometry = geometry3D;

	}

	/**
	 * 返回三维测量提供的当前点的x坐标
	 * 
	 * @return 当前点的x坐标
	 */
	public double getX() {
		return x;
	}

	/**
	 * 返回三维测量提供的当前点的y坐标
	 * 
	 * @return 当前点的y坐标
	 */
	public double getY() {
		return y;
	}

	/**
	 * 返回三维测量提供的当前点的z坐标
	 * 
	 * @return 当前点的z坐标
	 */
	public double getZ() {
		return z;
	}

	/**
	 * z is the only value that can change after construction, and toString reports the updated
	 * value.
	 */
	public void setZ(double z) {
		this.z = z;
	}

	/**
	 * 返回三维测量提供的当前量算的线的长度
	 * 
	 * @return 当前量算的线的长度
	 */
	public double getCurrentLength() {
		return currentLength;
	}

	/**
	 * 返回三维测量提供的当前点的高度
	 * 
	 * @return 当前点的高度
	 */
	public double getCurrentHeight() {
		return currentHeight;
	}

	/**
	 * 当前的角度
	 * 
	 * @return 当前的角度
	 */
	public double getCurrentAngle() {
		return currentAngle;
	}

	/**
	 * 返回三维测量提供的当前的总面积
	 * 
	 * @return 当前的总面积
	 */
	public double getTotalArea() {
		return totalArea;
	}

	/**
	 * 当前的总长度
	 * 
	 * @return 当前的总长度
	 */
	public double getTotalLength() {
		return totalLength;
	}

	/**
	 * 返回三维测量提供的当前几何对象
	 *
	 * @return 当前几何对象
	 */

	public Geometry3D getGeometry() {
		return geometry;
	}



	/* (non-Javadoc)
	 * @see java.util.EventObject#toString()
	 */
	public String toString() {
		// The text form leaves out the geometry.
		StringBuffer result = new StringBuffer();
		result.append("{");
		result.append("CurrentAngle=");
		result.append(this.getCurrentAngle());
		result.append(",");
		result.append("CurrentLength=");
		result.append(this.getCurrentLength());
		result.append(",");
		result.append("CurrentHeight=");
		result.append(this.getCurrentHeight());
		result.append(",");
		result.append("TotalArea=");
		result.append(this.getTotalArea());
		result.append(",");
		result.append("TotalLength=");
		result.append(this.getTotalLength());
		result.append(",");
		result.append("X=");
		result.append(this.getX());
		result.append(",");
		result.append("Y=");
		result.append(this.getY());
		result.append(",");
		result.append("Z=");
		result.append(this.getZ());
		result.append("}");
		return result.toString();
	}
}
