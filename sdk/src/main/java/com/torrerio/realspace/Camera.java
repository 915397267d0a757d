/*
 * Viewpoint value object in which only altitude can change after construction. It also provides
 * two static conversions between altitude and line-of-sight distance on a sphere of radius
 * EARTH_RADIUS, where tilt is measured at the ground point from the vertical.
 */
package com.torrerio.realspace;

import com.torrerio.data.AltitudeMode;

/**
 * 相机类，描述观察场景的视点：相机所在的经度、纬度、高度、高度模式、方位角和俯仰角（角度单位为度）。
 */
public class Camera {
	// 地球半径（米）
	private static final double EARTH_RADIUS = 6.378137 * 1000000.0;
	private static final double DEGREE_TO_RADIAN = Math.PI / 180.0;

	private double longitude, latitude, altitude, heading, tilt;
	private AltitudeMode altitudeMode;

	/**
	 * 根据经度、纬度、高度、高度模式、方位角和俯仰角构造相机对象。
	 */
	public Camera(double longitude, double latitude, double altitude, AltitudeMode altitudeMode, double heading,
			double tilt) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.altitude = altitude;
		this.altitudeMode = altitudeMode;
		this.heading = heading;
		this.tilt = tilt;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getAltitude() {
		return this.altitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public AltitudeMode getAltitudeMode() {
		return this.altitudeMode;
	}

	public double getHeading() {
		return this.heading;
	}

	public double getTilt() {
		return this.tilt;
	}

	/**
	 * 由相机高度和俯仰角（度）计算引擎使用的相机距离，即相机沿视线到地面观察点的距离。
	 * 俯仰角为 0（垂直向下）时距离等于高度；视线到不了地面时返回高度本身。
	 */
	static double computeNativeAltitude(double altitude, double tilt) {
		// The law of cosines on centre, camera and ground point gives (R+h)^2 = R^2 + d^2 +
		// 2Rd·cos(tilt); this line and the return solve that equation for d.
		double cosTilt = Math.cos(tilt * DEGREE_TO_RADIAN);
		double centerDistance = EARTH_RADIUS + altitude;
		double discriminant = EARTH_RADIUS * EARTH_RADIUS * (cosTilt * cosTilt - 1.0) + centerDistance * centerDistance;
		// Altitude of zero or below is returned unchanged, for example 0 stays 0.
		if (altitude <= 0.0 || discriminant < 0.0) {
			return altitude;
		}
		// Example: with h = 1000 and tilt 90, the result is sqrt(2Rh + h^2), about 112944 m; with
		// tilt 0 it is exactly h.
		return Math.sqrt(discriminant) - EARTH_RADIUS * cosTilt;
	}

	/**
	 * 由引擎使用的相机距离和俯仰角（度）计算相机高度，是 computeNativeAltitude 的逆运算。
	 */
	static double computeAltitude(double distance, double tilt) {
		// Zero or negative distances pass through unchanged.
		if (distance <= 0.0) {
			return distance;
		}
		double cosTilt = Math.cos(tilt * DEGREE_TO_RADIAN);
		// The same triangle is solved for h: for example, tilt 90 and d = 112944 give sqrt(d^2 +
		// R^2) - R, about 1000 m.
		return Math.sqrt(distance * distance + EARTH_RADIUS * EARTH_RADIUS + 2.0 * distance * EARTH_RADIUS * cosTilt)
				- EARTH_RADIUS;
	}
}
