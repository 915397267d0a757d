/*
 * Defines three fixed slope display options, each with the same public and native integer: FACE 1,
 * ARROW 2, FACE_AND_ARROW 3.
 */
package com.torrerio.realspace.spatialanalyst;

/**
* 坡度分析结果显示模式。
*/
public class SlopeDisplayMode extends com.torrerio.data.Enum{
	/**
	 * 显示面。
	 */
	public final static SlopeDisplayMode FACE = new SlopeDisplayMode(1, 1);
	/**
	 * 显示箭头。
	 */
	public final static SlopeDisplayMode ARROW = new SlopeDisplayMode(2, 2);
	/**
	 * 同时显示面和箭头。
	 */
	public final static SlopeDisplayMode FACE_AND_ARROW = new SlopeDisplayMode(3, 3);
	/**
	 * Private, so these three constants are the only instances.
	 */
	private SlopeDisplayMode(int _value, int _UGCvalue) {
		super(_value, _UGCvalue);
	}
	
}
