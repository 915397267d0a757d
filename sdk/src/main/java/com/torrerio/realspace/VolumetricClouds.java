/*
 * Controls the scene's volumetric clouds by forwarding each property to native code through the
 * scene's handle. Every public method first fetches that handle and throws IllegalStateException
 * with a localized message when it is 0. No value is cached here, so each getter reads the native
 * side afresh. The cirrus flag is stored as a cirrus-rain float, quality is converted to and from
 * integer codes, and wind speed and shape coverage are clamped before they are sent.
 */
package com.torrerio.realspace;

public class VolumetricClouds
{
	/**
	 * The only state; every call derives its native handle from this scene.
	 */
	private Scene scene = null;

	// 构造函数
	VolumetricClouds(Scene scene)
	{
		this.scene = scene;
	}

	public void setAltitude(float dCloudAltitude)
	{
		// A 0 handle means the scene has been disposed, and the check stops that 0 from reaching
		// native code.
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		VolumetricCloudsNative.jni_SetAltitude(sH, dCloudAltitude);
	}

	public float getAltitude()
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return VolumetricCloudsNative.jni_GetAltitude(sH);
	}

	public void setEnable(boolean cloudEnable)
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		VolumetricCloudsNative.jni_SetEnable(sH, cloudEnable);
	}

	public boolean isEnable()
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return VolumetricCloudsNative.jni_GetEnable(sH);
	}

	public void setCirrusEnable(boolean cloudCirrusEnable)
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The boolean is encoded as a rain value: true sends 0.5 and false sends 0.0.
		if (cloudCirrusEnable)
		{
			VolumetricCloudsNative.jni_SetCirrusRain(sH, (float) 0.5);
		}
		else
		{
			VolumetricCloudsNative.jni_SetCirrusRain(sH, (float) 0.0);
		}
	}

	public boolean isCirrusEnable()
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Exact float comparison, so only a stored 0.5 reads as enabled. A value such as 0.25 set
		// through another path returns false.
		if (VolumetricCloudsNative.jni_GetCirrusRain(sH) == (float) 0.5)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void setQuality(VolumetricCloudsQuality cloudQuality)
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The enum's value() code is what native code receives; a null argument fails here with
		// NullPointerException.
		VolumetricCloudsNative.jni_SetQuality(sH, cloudQuality.value());
	}

	public VolumetricCloudsQuality getQuality()
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		int gTCppValue = VolumetricCloudsNative.jni_GetQuality(sH);
		// LOW is the fallback, so any code other than 1 or 2 (for example 5) is reported as LOW.
		VolumetricCloudsQuality cloudQuality = VolumetricCloudsQuality.LOW;
		switch (gTCppValue)
		{
		case 0:
			cloudQuality = VolumetricCloudsQuality.LOW;
			break;
		case 1:
			cloudQuality = VolumetricCloudsQuality.MEDIUM;
			break;
		case 2:
			cloudQuality = VolumetricCloudsQuality.HIGH;
			break;
		default:
			break;
		}
		return cloudQuality;
	}

	public void setThickness(float cloudThickness)
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		VolumetricCloudsNative.jni_SetThickness(sH, cloudThickness);
	}

	public float getThickness()
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return VolumetricCloudsNative.jni_GetThickness(sH);
	}

	public void setWindSpeed(float cloudWindSpeed)
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Clamped to the range 0–500: 600 becomes 500 and -3 becomes 0. NaN fails both comparisons
		// and passes through unchanged.
		float gTCppValue = cloudWindSpeed;
		if (gTCppValue < (float)0.0)
		{
			gTCppValue = (float)0.0;
		}
		else if(gTCppValue > (float)500.0)
		{
			gTCppValue = (float)500.0;
		}
		VolumetricCloudsNative.jni_SetWindSpeed(sH, gTCppValue);
	}
	
	public float getWindSpeed()
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return VolumetricCloudsNative.jni_GetWindSpeed(sH);
	}
	
	public void setWindHeading(float cloudWindHeading)
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Heading goes to the native wind-direction setter unclamped, unlike wind speed.
		VolumetricCloudsNative.jni_SetWindDirection(sH, cloudWindHeading);
	}
	
	public float getWindHeading()
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return VolumetricCloudsNative.jni_GetWindDirection(sH);
	}
	
	public void setShapeCoverage(float cloudShapeCoverage)
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Clamped to 0–1: 1.4 becomes 1.0 and -0.2 becomes 0.0. NaN passes through as it is.
		float gTCppValue = cloudShapeCoverage;
		if (gTCppValue < (float) 0.0)
		{
			gTCppValue = (float) 0.0;
		}
		else if (gTCppValue > (float) 1.0)
		{
			gTCppValue = (float) 1.0;
		}
		VolumetricCloudsNative.jni_SetShapeCoverage(sH, gTCppValue);
	}
	
	public float getShapeCoverage()
	{
		long sH = InternalHandle.getHandle(scene);
		if (0 == sH)
		{
			String message = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return VolumetricCloudsNative.jni_GetShapeCoverage(sH);
	}
}
