/*
 * Defines the variogram model constants on the library's Enum base. The private constructor limits
 * the values to the three static instances below, each passing the same number twice.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * <p>
 * VariogramMode表示变差函数模型的积分计算类型。
 * </p>
 *
 * <p>
 * VariogramMode表示变差函数模型的积分计算类型。目前支持指数模型（Exponential）、
 * 高斯模型(Gaussian)、球面模型(Spherical)
 * </p>
 */
public class VariogramMode extends com.torrerio.data.Enum
{
	private VariogramMode(int varying, int ugcValue)
	{
		super(varying, ugcValue);
	}
	
	
	// 指数模型。
	public final static VariogramMode EXPONENTIAL = new VariogramMode(0, 0);
	//高斯模型。
	public final static VariogramMode GAUSSIAN = new VariogramMode(1, 1);
	//球面模型。
	public final static VariogramMode SPHERICAL = new VariogramMode(9, 9);
	
}
