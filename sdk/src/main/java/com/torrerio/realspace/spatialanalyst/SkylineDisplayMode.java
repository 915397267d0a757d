/*
 * Two display modes, LINE and FACE, each using one value as both its public and its native value.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * 天际线显示样式枚举
 */
public class SkylineDisplayMode extends com.torrerio.data.Enum
{
	private SkylineDisplayMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	public static final SkylineDisplayMode LINE = new SkylineDisplayMode(0x01,0x01);
	public static final SkylineDisplayMode FACE = new SkylineDisplayMode(0x02,0x02);
}
