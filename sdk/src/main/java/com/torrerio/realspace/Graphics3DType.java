/*
 * Closed set of 3D graphics back-end types, from none to OGREV2, each constant carrying the same
 * number as its value and its UGC value.
 */
package com.torrerio.realspace;

public class Graphics3DType extends com.torrerio.data.Enum { 
	/**
	 * The constructor is private, so the eight constants below are the only instances.
	 */
	private Graphics3DType(int _value, int _ugcValue)
	{
		super(_value, _ugcValue);
	}
	
	public static final Graphics3DType RST_NONE    =  new Graphics3DType(0, 0);
	public static final Graphics3DType RST_OGL     =  new Graphics3DType(1, 1);
	public static final Graphics3DType RST_D3D     =  new Graphics3DType(2, 2);
	public static final Graphics3DType RST_OGRE    =  new Graphics3DType(3, 3);
	public static final Graphics3DType RST_UNREAL  =  new Graphics3DType(4, 4);
	public static final Graphics3DType RST_UNITY   =  new Graphics3DType(5, 5);
	public static final Graphics3DType RST_O3DE    =  new Graphics3DType(6, 6);
	public static final Graphics3DType RST_OGREV2     =  new Graphics3DType(7, 7);
}
