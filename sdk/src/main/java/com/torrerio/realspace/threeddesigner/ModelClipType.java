/*
 * Defines two clip states as constants whose value and ugcValue are equal; the private constructor
 * stops outside code from adding more.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 模型裁切状态类型
 */
public class ModelClipType extends com.torrerio.data.Enum
{
	private ModelClipType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/** 开放 **/
	public final static ModelClipType KEEPOPEN = new ModelClipType(0, 0);

	/** 闭合 **/
	public final static ModelClipType KEEPCLOSE = new ModelClipType(1, 1);
}
