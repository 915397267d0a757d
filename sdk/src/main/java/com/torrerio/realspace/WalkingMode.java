/*
 * Four walking-mode constants, each passing one number as both Enum values; the private
 * constructor permits no other instances.
 */
package com.torrerio.realspace;

public class WalkingMode extends com.torrerio.data.Enum
{
	private WalkingMode(int value, int cppValue)
	{
		super(value, cppValue);
	}

	public static final WalkingMode NONE = new WalkingMode(0, 0);
	public static final WalkingMode BYKEYBOARD = new WalkingMode(1, 1);
	public static final WalkingMode AUTOWALK = new WalkingMode(2, 2);
	public static final WalkingMode AUTORUN = new WalkingMode(3, 3);
}
