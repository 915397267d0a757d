/*
 * Three volume render modes, each passing one number as both values to the Enum base; the private
 * constructor allows no further instances.
 */
package com.torrerio.realspace;

public class VolumeRenderMode extends com.torrerio.data.Enum
{
	private VolumeRenderMode(int ugcValue, int tempCppValue)
	{
		super(ugcValue, tempCppValue);
	}

	public static final VolumeRenderMode VOLUMERENDERING = new VolumeRenderMode(0, 0);
	public static final VolumeRenderMode SLICE = new VolumeRenderMode(1, 1);
	public static final VolumeRenderMode CLAMPTOSURFACE = new VolumeRenderMode(2, 2);
}
