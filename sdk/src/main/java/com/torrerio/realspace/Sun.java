/*
 * Exposes a scene's sunlight settings: visibility, sun date and time zone, time slider, viewer
 * position, light shafts, light color and intensity, and shadows. Each instance holds only the
 * owning Scene and resolves its native handle on every call, so nothing is cached on the Java side
 * and every getter reads the current native value. Most methods treat a zero handle as a disposed
 * scene and throw IllegalStateException before reaching SceneNative. A few methods convert between
 * Java types and native forms: a date-time string, a minute offset, an A-R-G-B int array and a
 * coordinate array.
 */
package com.torrerio.realspace;

import com.torrerio.data.Point3D;

import java.awt.Color;
import java.awt.Point;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class Sun {
	/**
	 * Owning scene; its handle is looked up anew in each method, so disposing the scene is noticed
	 * on the next call rather than at construction.
	 */
	private Scene scene;

	/**
	 * Package-private, so only code in this package creates a Sun for a scene.
	 */
	Sun(Scene scene) {
		this.scene = scene;
	}

	/**
	 * 设置阳光系统是否可见
	 * 
	 * @param visible
	 *            为 true 时为可见;为 false 时为不可见
	 */
	public void setVisible(boolean visible) {
		// A zero handle means the scene has been disposed; the exception text is loaded from the
		// realspace_resources bundle under the Handle_ObjectHasBeenDisposed key, a pattern
		// repeated in most methods below.
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}

		SceneNative.jni_SetSunVisible(sceneHandle, visible);
	}

	/**
	 * 获取阳光系统是否可见。
	 * 
	 * @return 如果阳光系统可见，则返回 true，否则返回 false
	 */
	public boolean isVisible() {
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("sceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}

		return SceneNative.jni_IsSunVisible(sceneHandle);
	}

	/**
	 * 设置当前时间。
	 * 
	 * @param calendar
	 *            当前时间
	 */
	@Deprecated
	public void setSunDateTime(Calendar calendar) {
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("SceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		// The pattern yields a yyyy-MM-dd HH:mm:ss string with a four-digit year, zero-padded
		// month and day, and 24-hour time with seconds, built from the calendar's own fields and
		// time zone; getSunDateTime parses this same layout back.
		String dateTimeString = String.format("%1$tY-%1$tm-%1$td %1$tT", calendar);
		SceneNative.jni_SetSunDateTime(sceneHandle, dateTimeString);
	}

	/**
	 * 获取当前时间。
	 * 
	 * @return 当前时间
	 */
	@Deprecated
	public Calendar getSunDateTime() {
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("SceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}

		// Parsing expects exactly a date part and a time part separated by a space, with the date
		// split on '-' and the time on ':'; a string with fewer parts raises
		// ArrayIndexOutOfBoundsException and non-digit fields raise NumberFormatException.
		String time = SceneNative.jni_GetSunDateTime(sceneHandle);
		time = time.trim();
		String[] dateTime = time.split(" ");
		String date = dateTime[0].trim();
		String daytime = dateTime[1].trim();
		String[] datePiece = date.split("-");
		String[] timePiece = daytime.split(":");
		int year = Integer.parseInt(datePiece[0]);
		int month = Integer.parseInt(datePiece[1]);
		int day = Integer.parseInt(datePiece[2]);
		int hour = Integer.parseInt(timePiece[0]);
		int minute = Integer.parseInt(timePiece[1]);
		int second = Integer.parseInt(timePiece[2]);

		// GregorianCalendar months are zero-based, so a parsed month of 3 is passed as 2; the
		// calendar is built in the JVM default time zone, not the zone set through
		// setCurrentTimeZone.
		return new GregorianCalendar(year, month - 1, day, hour, minute, second);
	}

	/**
	 * 设置当前时区。
	 */
	@Deprecated
	public void setCurrentTimeZone(TimeZone zone) {
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("SceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}

		// getRawOffset is in milliseconds and ignores daylight saving; dividing by 60000 gives
		// minutes, and the sign is then flipped, so a zone eight hours east of UTC (28,800,000 ms)
		// becomes 480.0, then 480, then -480 sent to native. The int cast drops any fractional
		// minutes.
		double offset = zone.getRawOffset() / (60 * 1000.0);
		int intOffset = -1 * (int) offset;
		SceneNative.jni_SetTimeZoneOffset(sceneHandle, intOffset);
	}

	/**
	 * 获取当前时区。
	 */
	@Deprecated
	public TimeZone getCurrentTimeZone() {
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("SceneHandle", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}

		// Reverses the conversion: a native -480 gives -1 * -480 * 60000 = 28,800,000 ms, and the
		// first ID sharing that raw offset is returned, so the result may carry a different ID
		// from the zone originally set. If no ID has that offset the array is empty and indexing
		// it throws.
		int offset = SceneNative.jni_GetTimeZoneOffset(sceneHandle);
		String[] availableIDs = TimeZone.getAvailableIDs(-1 * offset * 1000 * 60);
		TimeZone timeZone = TimeZone.getTimeZone(availableIDs[0]);

		return timeZone;
	}

	/** 
	 * 设置阳光系统时间滑杆是否可见。
	 * @param TimeSliderVisible
	 */
	@Deprecated
	public void setTimeSliderVisible(boolean TimeSliderVisible) {
		// The handle is passed straight to native here, without the zero check the other methods
		// make.
		long sceneHandle = InternalHandle.getHandle(this.scene);
		SceneNative.jni_SetTimeSliderVisible(sceneHandle, TimeSliderVisible);
	}

	/** 
	 * 判断阳光系统时间滑杆是否可见。
	 * @return 如果可见，则返回true,否则返回false。
	 */
	@Deprecated
	public boolean isTimeSliderVisible() {
		long sceneHandle = InternalHandle.getHandle(this.scene);
		return SceneNative.jni_IsTimeSliderVisible(sceneHandle);
	}

	/**
	 * 获取阳光系统时间滑杆在三维画布的位置。
	 * @return TimeSliderPos
	 */
	@Deprecated
	public Point getTimeSliderPos() {
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		
		// Native fills the two slots with the slider's x and y on the 3D canvas, in that order.
		int[] result = new int[2];
		SceneNative.jni_GetTimeSliderPos(sceneHandle, result);
		return new Point(result[0], result[1]);
	}

	/**
	 * 设置阳光系统时间滑杆在三维画布的位置。
	 * @param point
	 */
	@Deprecated
	public void setTimeSliderPos(Point point) {
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		
		// Only the integer x and y fields of the point are sent.
		SceneNative.jni_SetTimeSliderPos(sceneHandle, point.x, point.y);
	}

	/** 
	 * 返回观察者位置。
	 * @return Point3D getViewerGeoPosition
	 */
	public Point3D getViewerGeoPosition() {
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		// Returns null when native gives no array or one whose length is not three; otherwise the
		// values map in order to x, y and z.
		double[] result = SceneNative.jni_GetViewerGeoPosition(sceneHandle);
		if (null != result && result.length == 3) {
			return new Point3D(result[0], result[1], result[2]);
		}
		return null;
	}

	/**
	 * 设置观察者位置。
	 * @param point3D
	 */
	public void setViewerGeoPosition(Point3D point3D) {
		// A null point is ignored before the handle is checked, so it returns quietly even on a
		// disposed scene.
		if (null == point3D) {
			return;
		}
		long sceneHandle = InternalHandle.getHandle(this.scene);
		if (sceneHandle == 0) {
			String info = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		// Packs x, y, z into a three-element array in the same order getViewerGeoPosition reads
		// them.
		SceneNative.jni_SetViewerGeoPosition(sceneHandle, new double[] { point3D.getX(), point3D.getY(), point3D.getZ() });
	}

	/**
	 * 获取阳光系统是否开启了光束效果。
	 * @return 阳光系统是否开启了光束效果
	 */
	public boolean isLightShaftEnabled() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("isSunLightShaftEnabled", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		return SceneNative.jni_IsSunLightShaftEnabled(handle);
	}
	
	/**
	 * 设置阳光系统是否开启了光束效果。
	 * @param 阳光系统是否开启了光束效果
	 */
	public void setLightShaftEnabled(boolean enabled){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setSunLightShaftEnabled", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetSunLightShaftEnabled(handle, enabled);
	}
	
	/**
	 * 设置单位场景的体光光束模糊系数。
	 * @param bloomScale 体光光束模糊系数,范围为[0,5]。
	 */
	public void setLightShaftBloomScale(float bloomScale){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		// Clamps to the documented [0,5] range: -1 becomes 0 and 7.5 becomes 5. A NaN fails both
		// comparisons and is passed on unchanged.
		if(bloomScale<0){
			bloomScale=0f;
		}else if (bloomScale>5){
			bloomScale=5f;
		}
		SceneNative.jni_SetSunLightShaftBloomScale(handle, bloomScale);
	}
	
	/**
	 * 返回单位场景的体光光束模糊系数。
	 * @return 体光光束模糊系数
	 */
	public float getLightShaftBloomScale(){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		return SceneNative.jni_GetSunLightShaftBloomScale(handle);
	}
	
	/**
	 * 设置阳光系统体光阴影最大亮度，范围为[0,20]。 
	 * @param 阳光系统体光阴影最大亮度
	 */
	public void setLightShaftMaxBrightness(float maxBrightness){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		// Clamps to [0,20]: 25 becomes 20 and -3 becomes 0; unlike these two shaft setters, the
		// other setters in this class pass values to native unclamped.
		if(maxBrightness<0){
			maxBrightness=0;
		}else if (maxBrightness>20){
			maxBrightness=20;
		}
		SceneNative.jni_SetSunLightShaftMaxBrightness(handle, maxBrightness);
	}
	
    /** 
     * 返回阳光系统体光阴影最大亮度。 
     * @return 阳光系统体光阴影最大亮度 
     */
	public float getLightShaftMaxBrightness(){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		return SceneNative.jni_GetSunLightShaftMaxBrightness(handle);
	}
	
	/**
	 * 获取阳光系统光照平衡因子。
	 * @return 阳光系统光照平衡因子
	 */
	public double getLightIntensity() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("getSunLightIntensity", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// Returned as stored natively; setLightIntensity imposes no range on the value.
		return SceneNative.jni_GetSunLightIntensity(handle);
	}
	
	/**
	 * 设置阳光系统光照平衡因子。
	 * @param 阳光系统光照平衡因子
	 */
	public void setLightIntensity(double intensity){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setSunLightIntensity", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetSunLightIntensity(handle, intensity);
	}
	
	/**
	 * 获取阳光系统摄像机空间变换时，光源系统追踪效果是否开启。
	 * @return 光源系统追踪效果是否开启
	 */
	public boolean isLightCameraTrackingEnabled() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("isSunLightCameraTrackingEnabled", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// Reads the flag set by setLightCameraTrackingEnabled straight from native.
		return SceneNative.jni_IsSunLightCameraTrackingEnabled(handle);
	}

	/**
	 * 设置阳光系统摄像机空间变换时，光源系统追踪效果是否开启。
	 * @param 阳光系统摄像机空间变换时，光源系统追踪效果是否开启
	 */
	public void setLightCameraTrackingEnabled(boolean sunLightCameraTrackingEnabled){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setSunLightCameraTrackingEnabled", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetSunLightCameraTrackingEnabled(handle, sunLightCameraTrackingEnabled);
	}
	
	/**
	 * 获取阳光系统光源系统色彩。 
	 * @return 阳光系统光源系统色彩
	 */
	public Color getLightColor() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("getSunLightColor", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// 本地返回的顺序为 A、R、G、B
		int[] rgb = SceneNative.jni_GetSunLightColor(handle);
		// Reorders the native A, R, G, B slots into Color's (r, g, b, a) arguments: {255, 10, 20,
		// 30} becomes Color(10, 20, 30, 255). Color rejects any component outside 0 to 255 with
		// IllegalArgumentException.
		Color result = new Color(rgb[1], rgb[2], rgb[3], rgb[0]);
		rgb = null;
		return result;
	}

	/**
	 * 设置阳光系统光源系统色彩 
	 * @param 阳光系统光源系统色彩
	 */
	public void setLightColor(Color sunLightColor){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setSunLightColor", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// Sends the components in the same A, R, G, B order that getLightColor expects back from
		// native.
		SceneNative.jni_SetSunLightColor(handle, sunLightColor.getAlpha(), sunLightColor.getRed(), sunLightColor.getGreen(), sunLightColor.getBlue());
	}
	
	/**
	 * 获取阳光系统级联阴影贴图的比例系数。
	 * @return 级联阴影贴图的比例系数
	 */
	public float getLightCascadeShadowMapLamda() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("getSunLightCascadeShadowMapLamda", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// The cascade shadow map factor is read through the main-light native call, and the setter
		// below writes through the matching main-light call.
		return SceneNative.jni_GetMainLightCascadeShadowMapLamda(handle);
	}

	/**
	 * 设置阳光系统级联阴影贴图的比例系数。
	 * @param 级联阴影贴图的比例系数
	 */
	public void setLightCascadeShadowMapLamda(float sunLightCascadeShadowMapLamda){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setSunLightCascadeShadowMapLamda", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetMainLightCascadeShadowMapLamda(handle, sunLightCascadeShadowMapLamda);
	}
	
	/**
	 * 阳光系统阴影清晰度。
	 * @return 阳光系统阴影清晰度
	 */
	public float getLightShadowSharpness() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("getSunLightShadowSharpness", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// Sharpness is read and written through the main-light native calls, and no range is
		// checked on the Java side.
		return SceneNative.jni_GetMainLightShadowSharpness(handle);
	}

	/**
	 * 设置阳光系统阴影清晰度。
	 * @param 阳光系统阴影清晰度
	 */
	public void setLightShadowSharpness(float sunLightShadowSharpness){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setSunLightShadowSharpness", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetMainLightShadowSharpness(handle, sunLightShadowSharpness);
	}
	
	/**
	 * 获取阴影的可见距离。
	 * @return 阴影的可见距离
	 */
	public double getLightShadowVisibleDistance() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("getShadowVisibleDistance", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// Backed by native calls separate from those behind getLightShadowDistance, so the two
		// distances are distinct settings.
		return SceneNative.jni_GetShadowVisibleDistance(handle);
	}

	/**
	 * 设置阴影的可见距离。
	 * @param 阴影的可见距离
	 */
	public void setLightShadowVisibleDistance(double shadowVisibleDistance){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setShadowVisibleDistance", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetShadowVisibleDistance(handle, shadowVisibleDistance);
	}
	
	/**
	 * 获取是否启用阴影效果。
	 */
	public boolean isLightShadowEnabled(){
		long sceneHandle=InternalHandle.getHandle(this.scene);
		if(sceneHandle==0){
			String info=InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		// The shadow flag is the scene's receive-shadow setting, read through jni_IsReceiveShadow
		// and written by setLightShadowEnabled through jni_SetReceiveShadow.
		return SceneNative.jni_IsReceiveShadow(sceneHandle);
	}
	
	/**
	 * 设置是否启用阴影效果。
	 * @param shadowEnabled 
	 */
	public void setLightShadowEnabled(boolean shadowEnabled){
		long sceneHandle=InternalHandle.getHandle(this.scene);
		if(sceneHandle==0){
			String info=InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetReceiveShadow(sceneHandle, shadowEnabled);
	}
	
	/**
	 * 获取阴影深度偏移。
	 * @return 阴影深度偏移
	 */
	public float getLightShadowDepthBias() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("getShadowDepthBias", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// Depth bias is passed through in both directions with no conversion or range check.
		return SceneNative.jni_GetShadowDepthBias(handle);
	}

	/**
	 * 设置阴影深度偏移。
	 * @param 阴影深度偏移
	 */
	public void setLightShadowDepthBias(float shadowDepthBias){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setShadowDepthBias", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetShadowDepthBias(handle, shadowDepthBias);
	}
	
	/**
	 * 获取阴影深暗程度   
	 * @return 阴影深暗程度   
	 */
	public float getLightShadowDarkness() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("getShadowDarkness", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// Darkness is read and written as a float with no clamping, unlike the light-shaft
		// brightness and bloom values.
		return SceneNative.jni_GetShadowDarkness(handle);
	}

	/**
	 * 设置阴影深暗程度
	 * @param 阴影深暗程度
	 */
	public void setLightShadowDarkness(float shadowDarkness){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setShadowDarkness", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetShadowDarkness(handle, shadowDarkness);
	}
	
	/**
	 * 获取阴影的自动可见距离。
	 * @return 阴影的自动可见距离
	 */
	public double getLightShadowDistance() {
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("getShadowDistance", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		// Reads the automatic shadow distance, a value kept apart from the one set by
		// setLightShadowVisibleDistance.
		return SceneNative.jni_GetShadowDistance(handle);
	}

	/**
	 * 设置阴影的自动可见距离。
	 * @param 阴影的自动可见距离。
	 */
	public void setLightShadowDistance(double shadowDistance){
		long handle = InternalHandle.getHandle(this.scene);
		if (handle == 0) {
			String info = InternalResource.loadString("setShadowDistance", "Handle_ObjectHasBeenDisposed","realspace_resources");
			throw new IllegalStateException(info);
		}
		SceneNative.jni_SetShadowDistance(handle, shadowDistance);
	}
}
