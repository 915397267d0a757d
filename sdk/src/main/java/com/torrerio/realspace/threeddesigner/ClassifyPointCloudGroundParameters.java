/*
 * Holds the two options for ground classification that PointCloudProcessor.classifyGround reads
 * through the getters and passes to native code. The defaults are resolution 1.0 and no
 * steep-slope fitting, and the setters store values unchecked.
 */
package com.torrerio.realspace.threeddesigner;

/** 
点云点地面识别的方法参数

*/
public class ClassifyPointCloudGroundParameters
{
	private double fitGroundResolution = 1.0;

	private boolean isFitSteepSlope = false;


	/** 获取拟合地面的分辨率。

@return 
*/
	public double getFitGroundResolution()
	{
		return fitGroundResolution;
	}
	/** 设置拟合地面的分辨率。

@param fitGroundResolution 
*/
	public void setFitGroundResolution(double fitGroundResolution)
	{
		this.fitGroundResolution = fitGroundResolution;
	}
		/** 是否拟合高差变化较大的陡坡。

@return 
*/
	public boolean isFitSteepSlope()
	{
		return isFitSteepSlope;
	}
	/** 设置是否拟合高差变化较大的陡坡。

@param value 
*/
	public void setFitSteepSlope(boolean value)
	{
		isFitSteepSlope = value;
	}

}
