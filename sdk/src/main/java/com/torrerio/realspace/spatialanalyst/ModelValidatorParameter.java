/*
 * Holds the switches that ModelValidator.validator reads to choose which checks and processing
 * steps to run, and whether the isolated-point check and the connectivity step repair the model.
 */
package com.torrerio.realspace.spatialanalyst;

/** 
 * <strong>此类已废弃</strong>
 *<p>
 * ModelValidatorParameter 类是检查模型时所需的参数。
 *  此类有是否检查孤立点、修复连通、是否检查是否自相交、是否检查二义性线、 是否检查三角化（拓扑）、是否检查边界、是否修复的参数。
 *</p>
 */
@Deprecated
public class ModelValidatorParameter {
	/**
	 * Every flag starts true, so a new parameter object asks for every check and for repair; the
	 * fields are package-private and are set through the setters.
	 */
	boolean isolatedPointChecked = true;
	boolean connectivityProcessed = true;
	boolean noncoplanarIntersectionChecked = true;
	boolean ambiguousLineChecked = true;
	boolean triangleProcessed = true;
	boolean borderChecked = true;
	/**
	 * In validator, repair reaches only the isolated-point check and the connectivity step; the
	 * other checks there run without repair whatever this is set to.
	 */
	boolean repair = true;
	
    public  void setIsolatedPointChecked(boolean value)
    {
        isolatedPointChecked = value;
    }
    public boolean isIsolatedPointChecked()
    {
        return isolatedPointChecked;
    }
    
    public void setConnectivityProcessed(boolean value)
    {
        connectivityProcessed = value;
    }
    public boolean isConnectivityProcessed()
    {
        return connectivityProcessed;
    }
    
    public void setNoncoplanarIntersectionChecked(boolean value)
    {
        noncoplanarIntersectionChecked=value;
    }
    public boolean isNoncoplanarIntersectionChecked()
    {
        return noncoplanarIntersectionChecked;
    }
    
    public void setAmbiguousLineChecked(boolean value)
    {
        ambiguousLineChecked = value;
    }
    public boolean isAmbiguousLineChecked()
    {
        return ambiguousLineChecked;
    }
 
    public void setTriangleProcessed(boolean value)
    {
        triangleProcessed = value;
    }
    public boolean isTriangleProcessed()
    {
        return triangleProcessed;
    }
  
    public void setBorderChecked(boolean value)
    {
        borderChecked = value;
    }
    public boolean isBorderChecked()
    {
        return borderChecked;
    }
    
    public void setRepair(boolean value)
    {
        repair = value;
    }
    public boolean isRepair()
    {
        return repair;
    } 
}
