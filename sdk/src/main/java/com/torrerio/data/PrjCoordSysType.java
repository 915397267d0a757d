/*
 * Lists the projected coordinate system types as fixed instances whose value and ugcValue are
 * equal: 0 for a non-earth system and 1 for longitude-latitude.
 */
package com.torrerio.data;

/**
 * 投影坐标系类型。
 */
public class PrjCoordSysType extends Enum {
	private PrjCoordSysType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final PrjCoordSysType PCS_NON_EARTH = new PrjCoordSysType(0, 0);

	public static final PrjCoordSysType PCS_EARTH_LONGITUDE_LATITUDE = new PrjCoordSysType(1, 1);
}
