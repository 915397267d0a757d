package com.torrerio.realspace;

/**
 * 连续镜头中的一个镜头项：方向、高度、倾角以及是否顺时针旋转。
 */
public class RotationItem {
	private double heading;
	private double altitude;
	private double tilt;
	private boolean clockWise;

	/**
	 * 构造镜头项。
	 *
	 * @param heading 方向，单位为度。
	 * @param altitude 高度，单位为米。
	 * @param tilt 倾角，单位为度。
	 * @param clockWise 是否顺时针旋转。
	 */
	public RotationItem(double heading, double altitude, double tilt, boolean clockWise) {
		this.heading = heading;
		this.altitude = altitude;
		this.tilt = tilt;
		this.clockWise = clockWise;
	}

	/**
	 * 返回镜头的方向，单位为度。
	 */
	public double getHeading() {
		return heading;
	}

	/**
	 * 返回镜头的高度，单位为米。
	 */
	public double getAltitude() {
		return altitude;
	}

	/**
	 * 返回镜头的倾角，单位为度。
	 */
	public double getTilt() {
		return tilt;
	}

	/**
	 * 返回是否顺时针旋转。
	 */
	public boolean isClockWise() {
		return clockWise;
	}

	/**
	 * 设置是否顺时针旋转。
	 */
	public void setClockWise(boolean value) {
		this.clockWise = value;
	}
}
