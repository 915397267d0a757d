package com.torrerio.realspace;

/** @classDescription{三维模型显示模式} */
public class DisplayMode extends com.torrerio.data.Enum
{
	/**
	 * Codes run from 0 to 3; FACE_AND_LINE is 3, the sum of FACE (1) and LINE (2).
	 */
	private DisplayMode(int val,int n)
	{
		super(val,n);
	}
	/**
	 *不进行渲染
	*/
	public static final DisplayMode NONE = new DisplayMode(0,0);
	/**
	 *模型以面模式渲染
	*/
	public static final DisplayMode FACE = new DisplayMode(1,1);
	/**
	 *模型以线模式渲染
	*/
	public static final DisplayMode LINE = new DisplayMode(2,2);
	/**
	 *模型以面和线模式同时渲染
	*/
	public static final DisplayMode FACE_AND_LINE = new DisplayMode(3,3);
}
