package com.torrerio.realspace;

class SceneNative {
	private SceneNative() {

	}

	public static native long jni_New(String name);

	public static native void jni_EnsureVisible(long scene, double left, double top, double right, double bottom);

	public static native double jni_GetFPS(long scene);

	public static native void jni_SetBackgroundColor(long scene, int color);

	public static native int jni_GetBackgroundColor(long scene);

	public static native void jni_SetBackgroundImageVisible(long scene, boolean isImageVisible);

	public static native boolean jni_IsBackgroundImageVisible(long scene);

	public static native void jni_Delete(long scene);

	public static native long jni_GetCamera(long scene, double[] cameraValue);

	public static native void jni_SetCameraValue(long scene, double x, double y, double z, int alitude, double heading,
			double tilt);

	public static native double jni_GetFlyingSpeed(long _nativeHandle, int value);

	public static native void jni_SetFlyingSpeed(long _nativeHandle, double value, int altitudeMode);

	public static native void jni_SetAtmosphereVisible(long scene, boolean visible);

	public static native boolean jni_IsAtmosphereVisible(long scene);

	public static native void jni_SetOceanVisible(long scene, boolean visible);

	public static native void jni_SetOceanBoundaryTexture(long scene, String oceanImage, double[] oceanBKColor,
			int normalMapMode);

	public static native void jni_SetSunVisible(long scene, boolean visible);

	public static native boolean jni_IsOceanVisible(long scene);

	public static native boolean jni_IsSunVisible(long scene);

	public static native void jni_SetSunDateTime(long scene, String dateTime);

	public static native String jni_GetSunDateTime(long scene);

	public static native void jni_SetTimeZoneOffset(long scene ,int timeZoneOffset);

	public static native int jni_GetTimeZoneOffset(long scene);

	public static native void jni_SetUndergroundVisible(long scene, boolean visible);

	public static native boolean jni_IsUndergroundVisible(long scene);

	public static native void jni_SetUndergroundDepth(long scene, double depth);

	public static native double jni_GetUndergroundDepth(long scene);

	public static native boolean jni_IsGridVisible(long scene);

	public static native void jni_SetGridVisible(long scene, boolean visible);

	public static native void jni_SetLatLonGridTextVisible(long scene, boolean visible);

	public static native boolean jni_GetLatLonGridTextVisible(long scene);

	public static native boolean jni_IsScaleLegendVisible(long scene);

	public static native void jni_SetScaleLegendVisible(long scene, boolean visible);

	public static native long jni_GetTrackingLayer(long scene);

	public static native long jni_GetLayers(long scene);

	public static native long jni_GetFog(long scene);

	public static native void jni_SetFog(long scene, long nativeFog);

	public static native long jni_GetLights(long scene);

	public static native void jni_FlyToGeometry(long scene, long nativeResGeom, int mode);

	public static native void jni_FlyToCamera(long scene, double x, double y, double z, int alitude, double heading,
			double tilt);

	public static native void jni_FlyToBymillisecondsWithObject(long scene, long nativeResGeom, int flyMilliSeconds);

	public static native void jni_FlyToBymillisecondsCamera(long scene, double x, double y, double z, int alitude,
			double heading, double tilt, int flyMilliSeconds);

    public static native void jni_PixelToScene(long scene, long pPixelPoint, double[] pPointsX, double[] pPointsY);

    public static native void jni_PixelToWorld(long scene, long pPixelPoint, double[] pPointsX, int attachToTerrain, double[] pPointsSsz);

	public static native void jni_SceneToPixel(long scene, long pPixelPoint, double[] pPointsX, double[] pPointsY);

	public static native double jni_GetZ(long scene, double x, double y);

	public static native void jni_Pan(long scene, double x, double y);

	public static native void jni_Zoom(long scene, double percentage);

	public static native void jni_Pitch(long scene, double percentage);

	public static native void jni_ViewEntire(long scene);

	public static native void jni_Refresh(long scene);

	public static native void jni_SetWorkspace(long scene, long pWorkspace);

	public static native String jni_ToXML(long scene, String fileName);

	public static native boolean jni_FromXML(long scene, String xmlFullPath, String xmlString);

	public static native double jni_GetTerrainExaggeration(long scene);

	public static native void jni_SetTerrainExaggeration(long scene, double terrainExaggeration);

	public static native long jni_getTerrainLayers(long scene);

	public static native void jni_setFogVisibleAltitude(long scene, double fogVisibleAltitude);

	public static native double jni_getFogVisibleAltitude(long scene);

	public static native double jni_GetAltitude(long scene, double x, double y);

	public static native double jni_getCameraFOV(long scene);

	public static native void jni_setCameraFOV(long scene, double cameraFOV);

	public static native double jni_getMaxCameraDistance(long scene);

	public static native void jni_setMaxCameraDistance(long scene, double maxCameraDistance);

	public static native double jni_getMinCameraDistance(long scene);

	public static native void jni_setMinCameraDistance(long scene, double minCameraDistance);

	public static native void jni_setName(long _nativeHandle, String name);

	public static native String jni_getName(long _nativeHandle);

	public static native long jni_GetScreenLayer(long _nativeHandle);

	public static native void jni_roll(long _nativeHandle, double angle);

	public static native boolean jni_Roll2(long _nativeHandle, double deltaX, double deltaY, double deltaZ);

	public static native void jni_rollEye(long _nativeHandle, double angle);

	public static native double jni_ComputeSphericalDistance(double x1, double y1, double x2, double y2);

	public static native double jni_ComputeSphericalArea(double[] xAry, double[] yAry);

	public static native void jni_NewSelfEventHandle(long _nativeHandle, Scene scene);

	public static native void jni_RemoveTerrainLayers(long _nativeHandle);

	public static native void jni_AddTerrainLayers(long _nativeHandle);

	public static native void jni_StopFly(long _nativeHandle);

	public static native void jni_Reset(long _nativeHandle);

 	public static native void jni_SetDrawMode(long _nativeHandle);
 	public static native boolean jni_IsOverlapDisplayed(long _nativeHandle);
 	public static native void jni_SetOverlapDisplayed(long _nativeHandle, boolean overlapDisplayed);
 	public static native void jni_OutputSceneToBitmap(long _nativeHandle , long bitmap);
 	public static native void jni_GetImageBounds(long _nativeHandle, int[] bounds);
	//是否在飞行过程中立即执行
	public static native void jni_FlyToCameraDirect(long scene, double x, double y, double z, int alitude, double heading,
			double tilt, boolean isFlyImmediately);
	public static native void jni_FlyToBymillisecondsCameraDirect(long scene, double x, double y, double z, int alitude,
			double heading, double tilt, int flyMilliSeconds, boolean isFlyImmediately);

	// 十字准星
	public static native boolean jni_IsCrossVisible(long _nativeHandle);
 	public static native void jni_SetCrossVisible(long _nativeHandle, boolean visible);

	public static native void jni_FlyPlay(long _nativeHandle, long segments, double initialSpeed,
			double accelerationSpeed);

	public static native void jni_FlyCircle(long _nativeHandle, long center, double aroundSpeed);

	public static native void jni_EnsureVisible2(long _nativeHandle, double left, double top, double right, double bottom,
			int mode);

	public static native void jni_EnsureVisible3(long _nativeHandle, long nativeRec2D);

	public static native void jni_toBounds(int column, int row, int level, double[] bounds);

	public static native void jni_ceilBounds(double objLeft, double objTop, double objRight, double objBottom, int level,
			double[] bounds);

	// 立体显示
	public static native boolean jni_IsStereoEnable(long _nativeHandle);
	public static native void jni_SetStereoEnable(long _nativeHandle, boolean enable);
	public static native int jni_GetStereoMode(long _nativeHandle);
	public static native void jni_SetStereoMode(long _nativeHandle, int mode);
	public static native double jni_GetCameraSeparation(long _nativeHandle);
	public static native void jni_SetCameraSeparation(long _nativeHandle, double cameraSeparation);
	public static native double jni_GetCameraAngle(long _nativeHandle);
	public static native void jni_SetCameraAngle(long _nativeHandle, double cameraAngle);
	public static native int jni_GetParallaxMode(long _nativeHandle);
	public static native void jni_SetParallaxMode(long _nativeHandle, int mode);

	public static native boolean jni_IsFullScreen(long _nativeHandle);
	public static native void jni_SetFullScreen(long _nativeHandle, boolean fullScreen);

	public static native boolean jni_IsActiveStereoSupported(long _nativeHandle);

	public static native boolean jni_Open(long _nativeHandle, String server, String sceneName);

	public static native void jni_SetIServerCacheDirectory(long _nativeHandle,String iserverCacheDirectory);
	public static native String jni_GetIServerCacheDirectory(long _nativeHandle);

     public static native void jni_SetAutoLockTarget(long _nativeHandle, long point3d);
	public static native void jni_SetAutoLockOffset(long _nativeHandle, double x, double y, double z);
    public static native void jni_GetAutoLockOffset(long _nativeHandle,double[] pOffsetAry);

	//设置对象透明度
	public static native int jni_GetTransparency(long _nativeHandle);
	public static native void jni_SetTransparency(long _nativeHandle,int transParency);

	//挖地
	public static native int jni_GetExcavationRegionCount(long _nativeHandle);
	public static native int jni_AddExcavationRegion(long _nativeHandle,long excavationRegion3D,String tag);
	public static native void jni_ClearExcavationRegions(long _nativeHandle);
	public static native long jni_GetExcavationRegion(long _nativeHandle,int index);
	public static native String jni_GetExcavationRegionTag(long _nativeHandle,int index);
	public static native int jni_IndexOfExcavationRegion(long _nativeHandle,String tag);
	public static native boolean jni_RemoveExcavationRegion(long _nativeHandle,int index);
	public static native boolean jni_SetExcavationRegionTag(long _nativeHandle,int index,String tag);

	public static native long jni_GetFirstPersonCamera(long _nativeHandle, double[] cameraValue);
	public static native void jni_SetFirstPersonCameraValue(long _nativeHandle, double x, double y, double z, int mode, double heading, double tilt);

	public static native boolean jni_GetIsFirstPersonView(long _nativeHandle);
	public static native void jni_SetIsFirstPersonView(long _nativeHandle, boolean isFirstPersonView);

	public static native void jni_SetShadowVisibleDistance(long _nativeHandle, double shadowVisibleDistance);
	public static native double jni_GetShadowVisibleDistance(long _nativeHandle);


}
