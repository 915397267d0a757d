package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.processing.CacheLimitTextureSize;

/** 
重采样纹理参数
*/
public class TextureResamplingParameter
{
	/**
	 * Selects whether resolution or multiple is used.
	 */
	public static enum ProcessType{
		SCALEBYRESOLUTION,
		SCALEBYMULTIPLE,
	}
	/** 缩放方式:按照分辨率缩放，保证每平米对应的纹理像素大小不变。
	 * <p>
	 * 按照分辨率重采样,建议最小值：0.1；建议最大值：4。
	 * 要求每平方米对应的纹理像素大小不变的情况下，大于2会导致半数纹理模糊，因此建议最大值不大于4。
	 * 低配置电脑会出现卡顿，也会导致纹理模糊。
	 * 不推荐建议使用，将导致纹理模糊，并且会导致纹理质量下降。倾斜摄影的纹理采样率对于数据展示是最佳的。
	 * 
	*/
	private ProcessType processType = ProcessType.SCALEBYRESOLUTION;
	/** 设置缩放方式。

@param val 
*/
	public void setProcessType(ProcessType val)
	{
		// Stored unchecked; the fields for both modes keep their values whatever the mode.
		processType = val;
	}
	/** 获取缩放方式。

@return 
*/
	public ProcessType getProcessType()
	{
		return processType;
	}


	
	/** 缩放分辨率:按照分辨率重采样,缩放后对应的纹理像素大小，如果大于原来的，则无变化。
	@remarks 不推荐建议使用，将导致纹理模糊，并且会导致纹理质量下降。倾斜摄影的纹理采样率对于数据展示是最佳的。
	
*/
	private double resolution = 0.5;
	
		/** 设置缩放后地面分辨率。

@param val 
*/
	public void setResolution(double val)
	{
		// No range check. Values outside the suggested 0.1 to 4 are stored as given.
		resolution = val;
	}
	/** 获取缩放后地面分辨率。

@return 
*/
	public double getResolution()
	{
		return resolution;
	}


	
	/** 缩放比例。<p>
	 * 当ProcessType为SCALEBYMULTIPLE时，设置为有效值。
	 * 目前建议最小值：0.1；建议最大值：1。
	 * 缩放比例小于1将导致纹理模糊，并且会导致纹理质量下降。倾斜摄影的纹理采样率对于数据展示是最佳的。
	 * 
	*/
	private double multiple = 0.5;
	
		/** 设置缩放比例。

@param val 
*/
	public void setMultiple(double val)
	{
		// No range check. Values outside the suggested 0.1 to 1 are stored as given.
		multiple = val;
	}

	/** 获取缩放比例。

@return 
*/
	public double getMultiple()
	{
		return multiple;
	}


	
	/**
	 * NoLimit by default, so resampled texture size is not capped unless this is set.
	 */
	private CacheLimitTextureSize limitTextureSize = CacheLimitTextureSize.NoLimit;


	/** 设置重采样纹理大小，静上大于相机像素数目，也不能超过显卡性能。

@param val 
*/
	public void setLimitTextureSize(CacheLimitTextureSize val)
	{
		limitTextureSize =  val;
	}
	/** 获取重采样纹理大小，静上大于相机像素数目，也不能超过显卡性能。

@return 
*/
	public CacheLimitTextureSize getLimitTextureSize()
	{
		return limitTextureSize;
	}

}
