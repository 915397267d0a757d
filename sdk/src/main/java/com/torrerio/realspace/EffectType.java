/*
 * Three effect kinds, NONE 0, POLYLINE 1 and REGION 2, each with equal value and ugcValue. The
 * protected constructor lets subclasses add more.
 */
package com.torrerio.realspace;

/** @classDescription{效果类型接口，主要用于区分不同类型的效果} */
public class EffectType extends com.torrerio.data.Enum
{
	protected EffectType(int value,int ugcValue)
	{
		super(value,ugcValue);
	}
	
	/**
	 *无效果 。。
	*/
	public static final EffectType NONE = new EffectType(0,0);
	/**
	 *多义线效果
	*/
	public static final EffectType POLYLINE = new EffectType(1,1);
	/**
	 *多边形效果
	*/
	public static final EffectType REGION = new EffectType(2,2);
}
