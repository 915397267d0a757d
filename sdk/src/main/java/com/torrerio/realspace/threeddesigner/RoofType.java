package com.torrerio.realspace.threeddesigner;

/** 
 <p><b>屋顶样式</b></p>
 */

public class RoofType extends com.torrerio.data.Enum
{
	/**
	 * The constructor is private, so the five styles below are the only instances. Each has value
	 * equal to ugcValue, from 0 to 4.
	 */
	private RoofType(int value, int ugcValue)
	{
		super(value,ugcValue);
	}
    /// <summary>
		/// 女儿墙
	/// </summary>
	public final static RoofType Parapet=new RoofType(0,0);

    /// <summary>
		/// 平顶
	/// </summary>
	public final static RoofType Flat=new RoofType(1,1);

    /// <summary>
		/// 四坡顶
	/// </summary>
	public final static RoofType Hip=new RoofType(2,2);

    /// <summary>
		/// 双坡顶
	/// </summary>
	public final static RoofType Gable=new RoofType(3,3);

    /// <summary>
		/// 单坡顶
	/// </summary>
	public final static RoofType Shed=new RoofType(4,4);


}
