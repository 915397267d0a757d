/*
 * Two texture color modes, original (0) and grayscale (1). The private constructor stops any other
 * values from being created.
 */
package com.torrerio.realspace;

/** @classDescription{色彩模式} */

public class ColorStyle extends com.torrerio.data.Enum
{
			private ColorStyle (int value,int ugcValue) 
	{
		super(value,ugcValue);
	}
	

	/**
	*原始
	*/
	public static final ColorStyle OriginalTexture = new ColorStyle(0,0 );
	/**
	*灰度
	*/
	public static final ColorStyle GrayscaleTexture = new ColorStyle(1, 1);
}
