/*
 * Three cloud quality levels whose codes 0, 1 and 2 match those VolumetricClouds.getQuality
 * decodes; the constructor is protected.
 */
package com.torrerio.realspace;

public class VolumetricCloudsQuality extends com.torrerio.data.Enum
{
	protected VolumetricCloudsQuality(int ugcValue, int value)
	{
		super(ugcValue, value);
	}

	public static final VolumetricCloudsQuality LOW = new VolumetricCloudsQuality(0, 0);
	public static final VolumetricCloudsQuality MEDIUM = new VolumetricCloudsQuality(1, 1);
	public static final VolumetricCloudsQuality HIGH = new VolumetricCloudsQuality(2, 2);
}
