/*
 * Holds the two tolerances for the self-intersection line process. Both constructors fix type to
 * SelfIntersection, and the setters store values without checks, so zero or negative values pass
 * through unchanged.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * @brief 曲线去除自相交参数类。
 * 
 */
public class LineSelfIntersectionParameter extends LinePreprocessParameter{
	private double verticalThreshold; 
	private double horizontalThreshold;
	
	/**
	  * @brief 构造函数。
	  */
	public LineSelfIntersectionParameter() {
		// The defaults of 5.0 vertical and 0.0001 horizontal apply only with the no-argument
		// constructor.
		verticalThreshold = 5.0;
		horizontalThreshold = 0.0001;
		type = LineProcessType.SelfIntersection;
	}
	
	/**
	 * @brief 构造函数。
	 */
	public LineSelfIntersectionParameter(double verticalEpsilon, double horizontalEpsilon) {
		// The arguments are stored in order: the first becomes the vertical threshold and the
		// second the horizontal one.
		verticalThreshold = verticalEpsilon;
		horizontalThreshold = horizontalEpsilon;
		type = LineProcessType.SelfIntersection;
	}
	
	/**
	 * @brief 获取计算所使用的垂直误差值。垂直误差值用于配合水平计算。默认值为5.0。
	 * @return 计算所使用的垂直误差值。
	 */
	public double getVerticalThreshold() {
		return verticalThreshold;
	}
	
	/**
	 * @brief 设置计算所使用的垂直误差值。垂直误差值用于配合水平计算。
	 * @param verticalThreshold 计算所使用的垂直误差值。
	 */
	public void setVerticalThreshold(double verticalThreshold) {
		this.verticalThreshold = verticalThreshold;
	}
	
	/**
	 * @brief 获取计算所使用的水平误差值。水平误差值用于配合垂直计算。默认值为0.0001。
	 * @return 计算所使用的水平误差值。
	 */
	public double getHorizontalThreshold() {
		return horizontalThreshold;
	}
	
	/**
	 * @brief 设置计算所使用的水平误差值。水平误差值用于配合垂直计算。
	 * @param horizontalThreshold 计算所使用的水平误差值。
	 */
	public void setHorizontalThreshold(double horizontalThreshold) {
		this.horizontalThreshold = horizontalThreshold;
	}
}
