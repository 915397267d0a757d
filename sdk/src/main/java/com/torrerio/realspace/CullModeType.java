/*
 * Face-culling choices with equal value and ugcValue: NONE is 1, CW 2, CCW 3 and DEFAULT 4. No
 * constant uses 0, and the declaration order differs from the numeric order.
 */
package com.torrerio.realspace;

/** @classDescription{剔除类型} */
public class CullModeType extends com.torrerio.data.Enum
{
	private CullModeType(int val,int n)
	{
		super(val,n);
	}
	/**
	 *逆时针剔除
	*/
	public static final CullModeType CCW = new CullModeType(3,3);
	/**
	 *顺时针剔除
	*/
	public static final CullModeType CW = new CullModeType(2,2);
	/**
	 *不剔除
	*/
	public static final CullModeType NONE = new CullModeType(1,1);
	/**
	 *默认剔除
	*/
	public static final CullModeType DEFAULT = new CullModeType(4, 4);
}
