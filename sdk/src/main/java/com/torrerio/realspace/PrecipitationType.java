/*
 * Five typed precipitation constants numbered 0 to 4 in declaration order, from NONE to SLEET,
 * each passing the same integer as both Enum arguments; the private constructor blocks new values.
 */
package com.torrerio.realspace;

/**
 * 降水类型。
 */
public class PrecipitationType extends com.torrerio.data.Enum {
	private PrecipitationType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 无降水。
	 */
	public static final PrecipitationType NONE = new PrecipitationType(0, 0);

	/**
	 * 雨。
	 */
	public static final PrecipitationType RAIN = new PrecipitationType(1, 1);

	/**
	 * 干雪。
	 */
	public static final PrecipitationType DRYSNOW = new PrecipitationType(2, 2);

	/**
	 * 湿雪。
	 */
	public static final PrecipitationType WETSNOW = new PrecipitationType(3, 3);

	/**
	 * 雨夹雪。
	 */
	public static final PrecipitationType SLEET = new PrecipitationType(4, 4);
}
