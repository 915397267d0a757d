package com.torrerio.realspace.spatialanalyst;

/**
 * <p> GeoModel3D检查选项设置类 </p>
 * 修复参数 默认是进行所有检测
 * @deprecated
 */
@Deprecated
public class ModelValidatorParameter {
	
	/**
	 * 定义了是否检查孤立点的值，默认为是 
	 */
	boolean bCheckIsolatedPoints = true;
	
	/**
	 * 定义了是否检查连接性的值，默认为是 
	 */
	boolean bConnectivity = true;
	
	/**
	 * 定义了是否检查非共面相交的值，默认为是 
	 */
	boolean bCheckIntersection = true;
	
	/**
	 * 定义了是否检查歧义线的值，默认为是 
	 */
	boolean bCheckAmbiguousLine = true;
	
	/**
	 * 定义了是否检查三角网的值，默认为是 
	 */
	boolean bTriangleValidator = true;
	
	/**
	 * 定义了是否检查闭合性的值，默认为是 
	 */
	boolean bBorderClosed = true;	
	
	
	/**
	 * 定义了检查结果是否修复的值，默认为是 
	 */
	boolean bRepair = true;
	
	/**
	 * <p>设置是否进行孤立点检查，并且是否进行删除</p>
	 * @param value
	 */
	public void setIsolatedPointChecked(boolean value)
	{
		// All flags default to true, so a new instance asks for every check and for repair. This
		// class only stores the flags and validates none of them.
		this.bCheckIsolatedPoints = value;
	}
	
	/**
	 * <p>获取是否进行孤立点检查</p>
	 * @return boolean
	 */
	public boolean isIsolatedPointChecked()
	{
		return this.bCheckIsolatedPoints;
	}
	
	/**
	 * <p>设置是否进行连接性检查，并且是否进行修复</p>
	 * @param value
	 */
	public void setConnectivityProcessed(boolean value)
	{
		this.bConnectivity = value;
	}
	
	/**
	 * <p>获取是否进行连接性检查</p>
	 * @return boolean
	 */
	public boolean isConnectivityProcessed()
	{
		return this.bConnectivity;
	}
	
	/**
	 * <p>设置是否进行非共面相交检查，并且是否进行修复</p>
	 * @param value
	 */
	public void setNoncoplanarIntersectionChecked(boolean value)
	{
		this.bCheckIntersection = value;
	}
	
	/**
	 * <p>获取是否进行非共面相交检查</p>
	 * @return boolean
	 */
	public boolean isNoncoplanarIntersectionChecked()
	{
		return this.bCheckIntersection;
	}
	
	/**
	 * <p>设置是否进行歧义线检查，并且是否进行修复</p>
	 * @param value
	 */
	public void setAmbiguousLineChecked(boolean value)
	{
		this.bCheckAmbiguousLine = value;
	}
	
	/**
	 * <p>获取是否进行歧义线检查</p>
	 * @return boolean
	 */
	public boolean isAmbiguousLineChecked()
	{
		return this.bCheckAmbiguousLine;
	}
	
	/**
	 * <p>设置是否进行三角网检查，并且是否额修复</p>
	 * @param value
	 */
	public void setTriangleProcessed(boolean value)
	{
		this.bTriangleValidator = value;
	}

	/**
	 * <p>获取是否进行三角网检查</p>
	 * @return boolean
	 */
	public boolean isTriangleProcessed()
	{
		return this.bTriangleValidator;
	}
	
	/**
	 * <p>设置是否进行闭合性检查并且是否进行修复</p>
	 * @param value
	 */
	public void setBorderChecked(boolean value)
	{
		this.bBorderClosed = value;
	}

	/**
	 * <p>获取是否进行闭合性检查</p>
	 * @return boolean
	 */
	public boolean isBorderChecked()
	{
		return this.bBorderClosed;
	}
	
	/**
	 * <p>设置检查结果是否删除</p>
	 * @param value
	 */
	public void setRepair(boolean value)
	{
		// The repair flag is stored separately from the check flags. Turning every check off
		// leaves this value as it was.
		this.bRepair = value;
	}
	
	/**
	 * <p>获取检查结果是否修复</p>
	 * @return boolean
	 */
	public boolean isRepair()
	{
		return this.bRepair;
	}
}
