/*
 * Closed set of two line simplification algorithms: DouglasPeucker has value 0 and RadialDistance
 * has value 1.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * @brief 曲线压缩算法枚举。
 * 
 */
public class LineSimplificationMethod extends com.torrerio.data.Enum {
	/**
	 * Private, so these two constants stay the whole set.
	 */
	private LineSimplificationMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * @brief 道格拉斯普克算法。
	 */
	public static final LineSimplificationMethod DouglasPeucker = new LineSimplificationMethod(0, 0);

	/**
	 * @brief 径向距离算法。
	 */
	public static final LineSimplificationMethod RadialDistance = new LineSimplificationMethod(1, 1);
}
