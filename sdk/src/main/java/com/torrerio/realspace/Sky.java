/*
 * Exposes a scene's sky and weather settings as Java getters and setters that forward to native
 * calls. Sky stores only the Scene it was built with and reads that scene's native handle on every
 * call, so all state lives on the native side and nothing is cached in Java. Each method checks
 * the handle first: zero means the scene has been disposed, and the call throws
 * IllegalStateException with a localized message before any native code runs. Integer codes for
 * cloud and precipitation kinds are mapped to constants here, and the setters send a constant's
 * value() back.
 */
package com.torrerio.realspace;

public class Sky {
	/**
	 * The only field. Every property is read and written through this scene's handle, so two Sky
	 * objects built on the same scene pass the same handle to the native calls.
	 */
	private Scene scene;

	/**
	 * Package-private, so only code in this package can bind a Sky to a Scene. The scene is not
	 * checked here; a disposed scene is detected only on the first property call.
	 */
	Sky(Scene scene) {
		this.scene = scene;
	}

	@Deprecated
	public boolean isVisible() {
		// The handle is fetched again on each call, not stored, so a scene disposed after this Sky
		// was built is still caught by the zero check.
		long handle = InternalHandle.getHandle(this.scene);
		// A zero handle marks a disposed scene. The same check, with the method's name as the
		// first resource argument, opens every method below.
		if (handle == 0L) {
			String message = InternalResource.loadString("isVisible",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsSkyVisible(handle);
	}

	@Deprecated
	public void setVisible(boolean isvisible) {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("setVisible",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetIsSkyVisible(handle, isvisible);
	}

	@Deprecated
	public double getWindSpeed() {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("getWindSpeed",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Wind speed is returned as the native value, with no unit conversion or range check in
		// Java.
		return SceneNative.jni_GetSkyWindSpeed(handle);
	}

	@Deprecated
	public void setWindSpeed(double windSpeed) {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("setWindSpeed",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Passed unchanged; Java does not validate the speed, so a negative value reaches native
		// code as it is.
		SceneNative.jni_SetSkyWindSpeed(handle, windSpeed);
	}

	@Deprecated
	public double getWindDirection() {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("getWindDirection",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetSkyWindDirection(handle);
	}

	@Deprecated
	public void setWindDirection(double direction) {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("setWindDirection",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The direction goes to native code as given; Java does no wrapping, so 400 is sent as
		// 400, not 40.
		SceneNative.jni_SetSkyWindDirection(handle, direction);
	}

	public CloudConditionsType getCloudCondition() {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("getCloudCondition",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Native code returns an int code: 0 is FAIR, 1 is PARTLYCLOUDY and 2 is MOSTLYCLOUDY. Any
		// other value, such as 3 or an unexpected 7, falls through to OVERCAST.
		int value = SceneNative.jni_GetCloudCondition(handle);
		switch (value) {
		case 0:
			return CloudConditionsType.FAIR;

		case 1:
			return CloudConditionsType.PARTLYCLOUDY;

		case 2:
			return CloudConditionsType.MOSTLYCLOUDY;
		}
		return CloudConditionsType.OVERCAST;
	}

	public void setCloudCondition(CloudConditionsType type) {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("setCloudCondition",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Sends the constant's numeric value(). A null type throws NullPointerException here,
		// after the handle check has passed.
		SceneNative.jni_SetCloudCondition(handle, type.value());
	}

	public PrecipitationType getPrecipitationType() {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString(
					"setCloudCondition", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Codes 0 to 3 map to NONE, RAIN, DRYSNOW and WETSNOW in that order. Every other code, for
		// example 4, returns SLEET.
		int value = SceneNative.jni_GetPrecipitationType(handle);
		switch (value) {
		case 0:
			return PrecipitationType.NONE;

		case 1:
			return PrecipitationType.RAIN;

		case 2:
			return PrecipitationType.DRYSNOW;

		case 3:
			return PrecipitationType.WETSNOW;
		}
		return PrecipitationType.SLEET;
	}

	public void setPrecipitationType(PrecipitationType type) {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString(
					"setPrecipitationType", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Sends type.value(). A null type throws NullPointerException after the handle check.
		SceneNative.jni_SetPrecipitationType(handle, type.value());
	}

	public double getPrecipitationRate() {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString(
					"getPrecipitationRate", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetPrecipitationRate(handle);
	}

	public void setPrecipitationRate(double rate) {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString(
					"getPrecipitationRate", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The rate is passed unchanged; Java applies no lower or upper bound.
		SceneNative.jni_SetPrecipitationRate(handle, rate);
	}

	public String getImagePath() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("getImagePath",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetImagePath(handle);
	}

	public void setImagePath(String imagePath) {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("setImagePath",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The path string is sent as given. Java checks neither for null nor whether the file
		// exists.
		SceneNative.jni_SetImagePath(handle, imagePath);
	}

	@Deprecated
	public double getCloudAltitude() {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("getCloudAltitude",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Reads through VolumetricCloudsNative instead of SceneNative, though it still passes the
		// scene's handle.
		return VolumetricCloudsNative.jni_GetAltitude(handle);
	}

	@Deprecated
	public void setCloudAltitude(double cloudAltitude) {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString(
					"setCloudAltitude", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Narrowed to float before the native call, so digits beyond float precision are dropped.
		// For example, 1234.5678901 is sent as roughly 1234.5679.
		VolumetricCloudsNative.jni_SetAltitude(handle, (float) cloudAltitude);
	}

	public double getSkyBoxHorizontalRotationAngle() {
		long handle =InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("getSkyBoxHorizontalRotationAngle",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetSkyBoxHorizontalRotationAngle(handle);
	}

	public void setSkyBoxHorizontalRotationAngle(double angle) {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("setSkyBoxHorizontalRotationAngle",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Sent without normalization, so an angle of 370 reaches native code as 370 rather than
		// 10.
		SceneNative.jni_SetSkyBoxHorizontalRotationAngle(handle, angle);
	}

	public boolean getSkyBoxEnable() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("getSkyBoxEnable",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetSkyBoxEnable(handle);
	}

	public void setSkyBoxEnable(boolean value) {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0L) {
			String message = InternalResource.loadString("setSkyBoxEnable",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Uses its own native call, separate from the one setVisible makes.
		SceneNative.jni_SetSkyBoxEnable(handle, value);
	}
}
