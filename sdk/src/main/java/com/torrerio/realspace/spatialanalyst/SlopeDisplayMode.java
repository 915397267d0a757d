/*
 * Enumerates how a slope analysis is drawn: nothing, the split model faces, arrows, or both. Each
 * constant uses the same number for Java and for native code.
 */
package com.torrerio.realspace.spatialanalyst;

public class SlopeDisplayMode extends com.torrerio.data.Enum {
	private SlopeDisplayMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
	/**
	*	值为0，不显示。
	*/
	public static final SlopeDisplayMode NONE = new SlopeDisplayMode (0,0);
	/**
	*	值为1，显示剖分的模型面。
	*/
	public static final SlopeDisplayMode FACE = new SlopeDisplayMode (1,1);
	/**
	*	值为2，显示箭头。
	*/
	public static final SlopeDisplayMode ARROW = new SlopeDisplayMode (2,2);
	/**
	*	值为3，显示剖分的模型面和箭头。
	*/
	public static final SlopeDisplayMode FACE_AND_ARROW = new SlopeDisplayMode (3,3);
}
