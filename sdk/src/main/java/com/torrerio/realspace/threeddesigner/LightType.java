package com.torrerio.realspace.threeddesigner;

/**
 * <p>
 * 灯光类型枚举
 * </p>
 */
public class LightType extends com.torrerio.data.Enum {
	
	/**
	 * Private so the three constants below are the only instances; each passes the same number as
	 * value and ugcValue.
	 */
	private LightType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * <p>
	 * 点光源，点光源为各个方向同时发光
	 * </p>
	 */
	public static final LightType POINT = new LightType(1, 1);
	
	/**
	 * <p>
	 * 方向光源，方向光源产生的是平行光源
	 * </p>
	 */
	public static final LightType DIRECTIONAL = new LightType(2, 2);
	
	/**
	 * <p>
	 * 聚光源，聚光源产生的是锥形光束
	 * </p>
	 */
	public static final LightType SPOTLIGHT = new LightType(3, 3);
}
