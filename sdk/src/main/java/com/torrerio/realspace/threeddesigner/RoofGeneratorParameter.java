/*
 * Carries the settings for generating a roof over a building: building height, sunken bottom
 * height, ridge angle, thickness, parapet height, overhang and roof style. It is a plain value
 * holder whose getters and setters read and write the fields directly, with no range checks and no
 * native state.
 */
package com.torrerio.realspace.threeddesigner;

/** 
 屋顶生成参数
 */

public class RoofGeneratorParameter
{
	/**
	 * The fields are package-private, so code in the same package can read them without the
	 * getters.
	 */
	double buildingHeight;
	double bottomHeight;
	double angle;
	double thickness;
	double parapetHeight;
	double overhang;
	RoofType roofType;
    /**
     * Only the building height is supplied; the rest default to angle 25, thickness 0.2, parapet
     * height 0.8, overhang 0.2, bottom height 0 and the Parapet style.
     */
    public RoofGeneratorParameter(double buildingHeight)
    {
    		this.buildingHeight = buildingHeight;
    		angle = 25;
    		thickness = 0.2;
    		parapetHeight = 0.8;
    		overhang = 0.2;
    		roofType = RoofType.Parapet;

    		bottomHeight = 0;
    }
    /** 
     初始化RoofParameter类的新实例
	 @param buildingHeight 楼高
	 @param bottomHeight 下沉高度
	 @param roofAngle 屋脊夹角
	 @param roofThickness 屋脊厚度
	 @param roofHeight 屋脊高度
	 @param roofOverhang 屋脊突出长度
	 @param roofType 屋脊样式
    */
    public RoofGeneratorParameter(double buildingHeight, double bottomHeight, double roofAngle, double roofThickness, double roofHeight, double roofOverhang, RoofType roofType)
    {
    		this.buildingHeight = buildingHeight;
    		
    		
    		
    		this.bottomHeight = bottomHeight;
    		angle = roofAngle;
    		thickness = roofThickness;
    		// The roofHeight argument is stored as parapetHeight, which getParapetHeight later
    		// returns.
    		parapetHeight = roofHeight;
    		overhang = roofOverhang;
    		// roofType is stored as given, so a null is not replaced by the Parapet default.
    		this.roofType = roofType;
    }

    /**
	 	下沉高度
	 
	 */

    public double getBottomHeight()
    {
    		return bottomHeight;
    }
    public void setBottomHeight(double bottomHeight)
    {
    		this.bottomHeight = bottomHeight;
    }
    /**
	 
	 	楼高
	 */


    public double getBuildingHeight()
    {
    		return buildingHeight;
    }
    public void setBuildingHeight(double buildingHeight)
    {
    		this.buildingHeight = buildingHeight;
    }

    /**
	 
	 	屋脊夹角
	 */

    public double getAngle()
    {
    		return angle;
    }
    public void setAngle(double roofAngle)
    {
    		angle = roofAngle;
    }

    /// <summary>
    /// 屋顶厚度
    /// </summary>


    public double getThickness()
    {
    		return thickness;
    }
    public void setThickness(double roofThickness)
    {
    		thickness = roofThickness;
    }

    /**
	 
	 	女儿墙高度
	 */


    public double getParapetHeight()
    {
    		return parapetHeight;
    }
    public void setParapetHeight(double roofHeight)
    {
    		parapetHeight = roofHeight;
    }

    /// <summary>
    /// 屋顶突出长度
    /// </summary>


    public double getOverhang()
    {
    		return overhang;
    }
    public void setOverhang(double roofOverhang)
    {
    		overhang = roofOverhang;
    }

    /// <summary>
    ///  屋顶样式
    /// </summary>

    public RoofType getRoofType()
    {
    		return roofType;
    }
    public void setRoofType(RoofType roofType)
    {
    		this.roofType = roofType;
    }
}
