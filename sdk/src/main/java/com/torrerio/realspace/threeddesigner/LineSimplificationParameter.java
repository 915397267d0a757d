package com.torrerio.realspace.threeddesigner;

/**
 * @brief 曲线压缩参数类。
 * 
 */
public class LineSimplificationParameter extends LinePreprocessParameter{
	private LineSimplificationMethod method;
	private double threshold;
	
	/**
	  * @brief 构造函数。
	  */
	public LineSimplificationParameter() {
		// Defaults are DouglasPeucker with threshold 1.0; type replaces the NoneAction from the
		// superclass.
		method = LineSimplificationMethod.DouglasPeucker;
		threshold = 1.0;
		type = LineProcessType.Simplification;
	}
	
	/**
	 * @brief 获取曲线压缩算法。默认值为DouglasPeucker。
	 * @return 曲线压缩算法。
	 */
	public LineSimplificationMethod getMethod() {
		return method;
	}
	
	/**
	 * @brief 设置曲线压缩算法。
	 * @param method 曲线压缩算法。
	 */
	public void setMethod(LineSimplificationMethod method) {
		// Stored without a null check.
		this.method = method;
	}
	
	/**
	 * @brief 获取曲线压缩阈值。默认值为1.0。
	 * @return 曲线压缩阈值。
	 */
	public double getThreshold() {
		return threshold;
	}
	
	/**
	 * @brief 设置曲线压缩阈值。
	 * @param threshold 曲线压缩阈值。
	 */
	public void setThreshold(double threshold) {
		// Stored without a range check.
		this.threshold = threshold;
	}
}
