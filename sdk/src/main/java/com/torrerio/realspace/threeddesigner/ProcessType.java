/*
 * Defines the editing modes clip, mosaic and hollow as Enum constants whose value and ugcValue are
 * 14, 15 and 16.
 */
package com.torrerio.realspace.threeddesigner;

/** 
 编辑的模式
 */

public class ProcessType extends com.torrerio.data.Enum	
{
	private ProcessType(int value, int ugcValue)
	{
		super(value,ugcValue);
	}
    /**
	 	裁剪
	 */
	public final static ProcessType CLIP = new ProcessType(14, 14);

    /**
	 	镶嵌
	 */
	public final static ProcessType MOSAIC = new ProcessType(15, 15);

    /**
	 	开洞
	 */
	public final static ProcessType HOLLOW = new ProcessType(16, 16);

}
