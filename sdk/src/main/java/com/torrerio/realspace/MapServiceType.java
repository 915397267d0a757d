/*
 * Closed set of map service types; each constant passes one number as both Enum arguments. The
 * numbers are not contiguous: NONE is 0, WMTS and WMS are 26 and 27, and the rest run from 223 to
 * 229 and then skip to 231, so code must not assume dense ordinals.
 */
package com.torrerio.realspace;

public class MapServiceType extends com.torrerio.data.Enum {
	private MapServiceType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	public static final MapServiceType NONE = new MapServiceType(0, 0);

	public static final MapServiceType WMTS = new MapServiceType(26, 26);

	public static final MapServiceType WMS = new MapServiceType(27, 27);

	public static final MapServiceType GoogleMaps = new MapServiceType(223, 223);

	public static final MapServiceType SuperMapCloud = new MapServiceType(224, 224);

	public static final MapServiceType Rest = new MapServiceType(225, 225);

	public static final MapServiceType MapWorldMaps = new MapServiceType(226, 226);

	public static final MapServiceType BaiDu = new MapServiceType(227, 227);

	public static final MapServiceType OpenStreetMaps = new MapServiceType(228, 228);

	public static final MapServiceType Custom = new MapServiceType(229, 229);

	public static final MapServiceType TMS = new MapServiceType(231, 231);
}
