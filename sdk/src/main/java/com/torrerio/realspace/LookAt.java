/*
 * Mutable holder for a look-at view: the longitude, latitude and altitude of the target, plus
 * tilt, heading, range and an altitude mode. Every constructor routes through init, and every
 * field has a setter. isValid screens for NaN values and the tilt range, and lookAtEquals compares
 * the six numbers within the tolerance of Toolkit.isZero.
 */
package com.torrerio.realspace;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.Toolkit;

public class LookAt {
	private double latitude, longitude, altitude, tilt, heading, range;
	private AltitudeMode altitudeMode;

	/**
	 * Altitude, heading and tilt start at 0, and the mode starts at AltitudeMode.ABSOLUTE.
	 */
	public LookAt(double longitude, double latitude, double range) {
		init(longitude, latitude, 0.0D, 0.0D, 0.0D, range, AltitudeMode.ABSOLUTE);
	}

	public LookAt(double longitude, double latitude, double range,
			AltitudeMode altitudeMode) {
		init(longitude, latitude, 0.0D, 0.0D, 0.0D, range, altitudeMode);
	}

	/**
	 * The parameters arrive as tilt then heading, but init takes heading then tilt, so the call
	 * swaps them into init's order.
	 */
	public LookAt(double longitude, double latitude, double altitude,
			AltitudeMode altitudeMode, double tilt, double heading, double range) {
		init(longitude, latitude, altitude, heading, tilt, range, altitudeMode);
	}

	private void init(double longitude, double latitude,
			double altitude, double heading, double tilt,
			double range, AltitudeMode altitudeMode) {
		this.altitude = altitude;
		this.latitude = latitude;
		this.longitude = longitude;
		this.heading = heading;
		this.tilt = tilt;
		this.range = range;
		this.altitudeMode = altitudeMode;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public void setLongtitude(double longtitude) {
		this.longitude = longtitude;
	}

	public double getAltitude() {
		return this.altitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public double getTilt() {
		return this.tilt;
	}

	public void setTilt(double tilt) {
		this.tilt = tilt;
	}

	public double getHeading() {
		return this.heading;
	}

	public void setHeading(double heading) {
		this.heading = heading;
	}

	public double getRange() {
		return this.range;
	}

	public void setRange(double range) {
		this.range = range;
	}

	public AltitudeMode getAltitudeMode() {
		return this.altitudeMode;
	}

	public void setAltitudeMode(AltitudeMode altitudeMode) {
		this.altitudeMode = altitudeMode;
	}

	/**
	 * Invalid when any of the six numbers is NaN or tilt is outside 0 to 90 inclusive: a tilt of
	 * 90 passes and 90.5 fails. Infinite values and the altitude mode are not checked.
	 */
	public boolean isValid() {
		return !((Double.isNaN(this.altitude)) || (Double.isNaN(this.latitude))
				|| (Double.isNaN(this.longitude)) || (Double.isNaN(this.tilt))
				|| (Double.isNaN(this.heading)) || (Double.isNaN(this.range))
				|| (this.tilt < 0.0D) || (this.tilt > 90.0D));
	}

	/**
	 * Null gives false. Each of the six numbers must differ by an amount Toolkit.isZero accepts,
	 * and altitudeMode is not compared, so two views that differ only in mode count as equal.
	 */
	public boolean lookAtEquals(LookAt lookAt) {
		if (lookAt == null) {
			return false;
		}
		if ((Toolkit.isZero(this.altitude - lookAt.getAltitude()))
				&& (Toolkit.isZero(this.latitude - lookAt.getLatitude()))
				&& (Toolkit.isZero(this.longitude - lookAt.getLongitude()))
				&& (Toolkit.isZero(this.heading - lookAt.getHeading()))
				&& (Toolkit.isZero(this.tilt - lookAt.getTilt()))
				&& (Toolkit.isZero(this.range - lookAt.getRange()))) {
			return true;
		}
		return false;
	}

	/**
	 * Produces one brace-wrapped line of name=value pairs in the order altitude, longitude,
	 * latitude, heading, tilt, range and mode, with the mode shown through its own toString.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{Altitude=");
		buffer.append(getAltitude());
		buffer.append(",Longtitude=");
		buffer.append(getLongitude());
		buffer.append(",Latitude=");
		buffer.append(getLatitude());
		buffer.append(",Heading=");
		buffer.append(getHeading());
		buffer.append(",Tilt=");
		buffer.append(getTilt());
		buffer.append(",Range=");
		buffer.append(getRange());
		buffer.append(",AltitudeMode=");
		buffer.append(getAltitudeMode());
		buffer.append("}");
		return buffer.toString();
	}
}
