/*
 * Gathers the static native entry points that this package's scene code calls to reach native
 * code: camera and flight, lighting, sky, ocean, terrain, clipping, stereo, coordinate conversion
 * and picture output. Most methods take a native object handle as a long first argument. They
 * return plain values or a long handle, or pass results back through caller-supplied arrays. A
 * handful, such as the spherical, ENU and tile-bounds helpers, take no handle at all. No state is
 * kept on the Java side and every call goes straight through JNI, so the implementing native
 * library must be loaded before the first call or the JVM throws UnsatisfiedLinkError.
 */
package com.torrerio.realspace;

/**
 * Package-private, so only code in com.torrerio.realspace can reach these bindings. Each method's
 * name and parameter types, together with this class's package and name, are what the native side
 * binds to, so renaming or moving any of them breaks the link at run time.
 */
class SceneNative {
	/**
	 * The private, empty constructor stops instantiation; every member is static.
	 */
	private SceneNative() {

	}

	/**
	 * Takes only a name and returns a long of the kind the other scene methods take as their first
	 * argument. Java does no checking of that long, so any value, stale or not, reaches native
	 * code as is.
	 */
	public static native long jni_New(String name);

	/**
	 * Rectangle edges go in left, top, right, bottom order. jni_EnsureVisible4 and
	 * jni_SetGlobalImageSwipeRegion take left, bottom, right, top, so arguments must not be copied
	 * between them unchanged.
	 */
	public static native void jni_EnsureVisible(long scene, double left, double top, double right, double bottom);

	public static native double jni_GetFPS(long scene);

	/**
	 * Color crosses as one packed int here, while the sun-light, underground and clip-line colors
	 * further down are set as four separate int components.
	 */
	public static native void jni_SetBackgroundColor(long scene, int color);

	public static native int jni_GetBackgroundColor(long scene);

	public static native void jni_SetBackgroundImageVisible(long scene, boolean isImageVisible);

	public static native boolean jni_IsBackgroundImageVisible(long scene);

	/**
	 * Takes the same long handle as the other methods; nothing on the Java side stops that value
	 * from being passed to them again after this call.
	 */
	public static native void jni_Delete(long scene);

	/**
	 * Returns a long and also takes a double array. Java passes arrays by reference, so native
	 * code can fill it in place, and the caller must allocate it at least as long as the native
	 * side expects.
	 */
	public static native long jni_GetCamera(long scene, double[] cameraValue);

	/**
	 * Camera values go x, y, z, an int altitude argument, then heading and tilt. The same order
	 * recurs in jni_FlyToCamera, the millisecond flight variants and
	 * jni_SetFirstPersonCameraValue.
	 */
	public static native void jni_SetCameraValue(long scene, double x, double y, double z, int alitude, double heading,
			double tilt);

	/**
	 * Unlike most getters here, reading the speed needs an int besides the handle; the matching
	 * setter takes an int as well.
	 */
	public static native double jni_GetFlyingSpeed(long _nativeHandle, int value);

	public static native void jni_SetFlyingSpeed(long _nativeHandle, double value, int altitudeMode);

	public static native void jni_SetAtmosphereVisible(long scene, boolean visible);

	public static native boolean jni_IsAtmosphereVisible(long scene);

	public static native void jni_SetOceanVisible(long scene, boolean visible);

	/**
	 * The ocean background color is passed as a double array, not as the packed int used for the
	 * scene background; the image path and the int map mode go across unchanged.
	 */
	public static native void jni_SetOceanBoundaryTexture(long scene, String oceanImage, double[] oceanBKColor,
			int normalMapMode);

	public static native void jni_SetSunVisible(long scene, boolean visible);

	public static native boolean jni_IsOceanVisible(long scene);

	public static native boolean jni_IsSunVisible(long scene);

	/**
	 * The date and time cross as a String in both directions; nothing here parses or checks it.
	 */
	public static native void jni_SetSunDateTime(long scene, String dateTime);

	public static native String jni_GetSunDateTime(long scene);

	/**
	 * The offset is a plain int with no range check on the Java side.
	 */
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

	/**
	 * Layers, fog, lights and the tracking layer come back as raw long handles; Java gives them no
	 * type, so passing one where another is meant still compiles.
	 */
	public static native long jni_GetTrackingLayer(long scene);

	public static native long jni_GetLayers(long scene);

	public static native long jni_GetFog(long scene);

	/**
	 * Fog is set by passing another native handle rather than plain values.
	 */
	public static native void jni_SetFog(long scene, long nativeFog);

	public static native long jni_GetLights(long scene);

	/**
	 * Flights come in two forms: to a geometry given by handle plus an int mode, or to explicit
	 * camera values. The ByMilliseconds variants add an int duration.
	 */
	public static native void jni_FlyToGeometry(long scene, long nativeResGeom, int mode);

	public static native void jni_FlyToCamera(long scene, double x, double y, double z, int alitude, double heading,
			double tilt);

	public static native void jni_FlyToBymillisecondsWithObject(long scene, long nativeResGeom, int flyMilliSeconds);

	public static native void jni_FlyToBymillisecondsCamera(long scene, double x, double y, double z, int alitude,
			double heading, double tilt, int flyMilliSeconds);

    /**
     * The pixel point goes in as a native handle and the two double arrays are filled in place, so
     * the caller must allocate both before the call.
     */
    public static native void jni_PixelToScene(long scene, long pPixelPoint, double[] pPointsX, double[] pPointsY);

    /**
     * Unlike jni_PixelToScene, this reports success as a boolean and takes the terrain option as
     * an int, not a boolean, alongside its two arrays.
     */
    public static native boolean jni_PixelToWorld(long scene, long pPixelPoint, double[] pPointsX, int attachToTerrain, double[] pPointsSsz);

	public static native void jni_SceneToPixel(long scene, long pPixelPoint, double[] pPointsX, double[] pPointsY);

	/**
	 * Height lookups come as jni_GetZ and jni_GetAltitude, both taking x and y, and as
	 * jni_GetHeight and jni_GetHeight2, which name their arguments longitude and latitude.
	 */
	public static native double jni_GetZ(long scene, double x, double y);

	public static native void jni_Pan(long scene, double x, double y);

	/**
	 * Zoom and pitch each take a single double amount; no bounds are enforced on the Java side.
	 */
	public static native void jni_Zoom(long scene, double percentage);

	public static native void jni_Pitch(long scene, double percentage);

	public static native void jni_ViewEntire(long scene);

	public static native void jni_Refresh(long scene);

	/**
	 * The workspace is handed over as a handle; jni_FromXML also takes one, together with a
	 * workspace path.
	 */
	public static native void jni_SetWorkspace(long scene, long pWorkspace);

	/**
	 * Returns the scene as a String; jni_FromXML takes such a String back and reports success as a
	 * boolean.
	 */
	public static native String jni_ToXML(long scene, String fileName);

	public static native boolean jni_FromXML(long scene, String xml, String workspacePath, long workspace);

	public static native double jni_GetTerrainExaggeration(long scene);

	public static native void jni_SetTerrainExaggeration(long scene, double terrainExaggeration);

	public static native long jni_getTerrainLayers(long scene);

	public static native void jni_setFogVisibleAltitude(long scene, double fogVisibleAltitude);

	public static native double jni_getFogVisibleAltitude(long scene);

	public static native double jni_GetAltitude(long scene, double x, double y);

	public static native double jni_getCameraFOV(long scene);

	public static native void jni_setCameraFOV(long scene, double cameraFOV);

	/**
	 * Maximum and minimum camera distance are set by separate calls, and nothing here keeps the
	 * minimum below the maximum.
	 */
	public static native double jni_getMaxCameraDistance(long scene);

	public static native void jni_setMaxCameraDistance(long scene, double maxCameraDistance);

	public static native double jni_getMinCameraDistance(long scene);

	public static native void jni_setMinCameraDistance(long scene, double minCameraDistance);

	public static native void jni_setName(long _nativeHandle, String name);

	public static native String jni_getName(long _nativeHandle);

	public static native long jni_GetScreenLayer(long _nativeHandle);

	/**
	 * The roll calls differ: jni_roll and jni_rollEye take one angle and return nothing, while
	 * jni_Roll2 takes three deltas and returns a boolean.
	 */
	public static native void jni_roll(long _nativeHandle, double angle);

	public static native boolean jni_Roll2(long _nativeHandle, double deltaX, double deltaY, double deltaZ);

	public static native void jni_rollEye(long _nativeHandle, double angle);

	/**
	 * These two take no handle, so they can be called without any scene; the area version takes
	 * the polygon as two parallel arrays of x and y values.
	 */
	public static native double jni_ComputeSphericalDistance(double x1, double y1, double x2, double y2);

	public static native double jni_ComputeSphericalArea(double[] xAry, double[] yAry);

	/**
	 * Passes the Java Scene object itself, not a handle, so JNI code can keep a reference to it
	 * and call back into Java through it. jni_NewSelfWeakHandle and jni_SetQueryHandler also pass
	 * Java objects.
	 */
	public static native void jni_NewSelfEventHandle(long _nativeHandle, Scene scene);

	public static native void jni_RemoveTerrainLayers(long _nativeHandle);

	public static native void jni_AddTerrainLayers(long _nativeHandle);

	public static native void jni_StopFly(long _nativeHandle);

	public static native void jni_StopCameraInteria(long _nativeHandle);

	public static native void jni_Reset(long _nativeHandle);

 	public static native void jni_SetDrawMode(long _nativeHandle);
 	public static native boolean jni_IsOverlapDisplayed(long _nativeHandle);
 	public static native void jni_SetOverlapDisplayed(long _nativeHandle, boolean overlapDisplayed);
 	/**
 	 * The bitmap is passed as a long handle, not as a Java object.
 	 */
 	public static native void jni_OutputSceneToBitmap(long _nativeHandle , long bitmap);
 	/**
 	 * Returns a long and also takes an int array, passed by reference, for the bounds.
 	 */
 	public static native long jni_GetImageBounds(long _nativeHandle, int[] bounds);
	//是否在飞行过程中立即执行
	public static native void jni_FlyToCameraDirect(long scene, double x, double y, double z, int alitude, double heading,
			double tilt, boolean isFlyImmediately);
	/**
	 * Millisecond variant of jni_FlyToCameraDirect, with an int duration before the same trailing
	 * boolean.
	 */
	public static native void jni_FlyToBymillisecondsCameraDirect(long scene, double x, double y, double z, int alitude,
			double heading, double tilt, int flyMilliSeconds, boolean isFlyImmediately);

	// 十字准星
	public static native boolean jni_IsCrossVisible(long _nativeHandle);
 	public static native void jni_SetCrossVisible(long _nativeHandle, boolean visible);

	/**
	 * The flight path is passed as a segments handle, with separate doubles for starting speed and
	 * acceleration.
	 */
	public static native void jni_FlyPlay(long _nativeHandle, long segments, double initialSpeed,
			double accelerationSpeed);

	/**
	 * The center is a native handle; jni_FlyCircle2 adds a boolean for cycling.
	 */
	public static native void jni_FlyCircle(long _nativeHandle, long center, double aroundSpeed);

	/**
	 * jni_EnsureVisible2 adds an int mode to the four edges, and jni_EnsureVisible3 takes the
	 * rectangle as one handle instead.
	 */
	public static native void jni_EnsureVisible2(long _nativeHandle, double left, double top, double right, double bottom,
			int mode);

	public static native void jni_EnsureVisible3(long _nativeHandle, long nativeRec2D);

	/**
	 * Tile helpers with no scene handle: jni_toBounds takes a column, row and level, and
	 * jni_ceilBounds takes an object's edges plus a level. Both return void, so results come back
	 * through the caller's double array.
	 */
	public static native void jni_toBounds(int column, int row, int level, double[] bounds);

	public static native void jni_ceilBounds(double objLeft, double objTop, double objRight, double objBottom, int level,
			double[] bounds);

	// 立体显示
	public static native boolean jni_IsStereoEnable(long _nativeHandle);
	/**
	 * Stereo settings come as getter and setter pairs; modes are plain ints, so any value
	 * compiles.
	 */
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

	/**
	 * Opens a scene by server and scene name and reports success as a boolean.
	 */
	public static native boolean jni_Open(long _nativeHandle, String server, String sceneName);

	/**
	 * There are three cache-directory reads and writes: this pair, plus jni_IServerCacheDirectory
	 * and jni_SetServerCacheDirectory further down.
	 */
	public static native void jni_SetIServerCacheDirectory(long _nativeHandle,String iserverCacheDirectory);
	public static native String jni_GetIServerCacheDirectory(long _nativeHandle);

     /**
      * The lock target goes in as a point handle; the offset is set as three doubles but read back
      * through a double array.
      */
     public static native void jni_SetAutoLockTarget(long _nativeHandle, long point3d);
	public static native void jni_SetAutoLockOffset(long _nativeHandle, double x, double y, double z);
    public static native void jni_GetAutoLockOffset(long _nativeHandle,double[] pOffsetAry);

	//设置对象透明度
	public static native int jni_GetTransparency(long _nativeHandle);
	/**
	 * Transparency is an int in both directions.
	 */
	public static native void jni_SetTransparency(long _nativeHandle,int transParency);

	//挖地
	public static native int jni_GetExcavationRegionCount(long _nativeHandle);
	/**
	 * A region is added with a handle and a String tag and then reached by int index.
	 * jni_IndexOfExcavationRegion maps a tag to an index, and removal and tag changes report
	 * success as a boolean.
	 */
	public static native int jni_AddExcavationRegion(long _nativeHandle,long excavationRegion3D,String tag);
	public static native void jni_ClearExcavationRegions(long _nativeHandle);
	public static native long jni_GetExcavationRegion(long _nativeHandle,int index);
	public static native String jni_GetExcavationRegionTag(long _nativeHandle,int index);
	public static native int jni_IndexOfExcavationRegion(long _nativeHandle,String tag);
	public static native boolean jni_RemoveExcavationRegion(long _nativeHandle,int index);
	public static native boolean jni_SetExcavationRegionTag(long _nativeHandle,int index,String tag);

	/**
	 * Mirrors jni_GetCamera and jni_SetCameraValue: a returned long with an array argument, and
	 * six values with an int mode.
	 */
	public static native long jni_GetFirstPersonCamera(long _nativeHandle, double[] cameraValue);
	public static native void jni_SetFirstPersonCameraValue(long _nativeHandle, double x, double y, double z, int mode, double heading, double tilt);

	public static native boolean jni_GetIsFirstPersonView(long _nativeHandle);
	public static native void jni_SetIsFirstPersonView(long _nativeHandle, boolean isFirstPersonView);

	/**
	 * The shadow visible distance is a double in both directions.
	 */
	public static native void jni_SetShadowVisibleDistance(long _nativeHandle, double shadowVisibleDistance);
	public static native double jni_GetShadowVisibleDistance(long _nativeHandle);

	// 场景、太阳、天空、影像、地形与滑块、分割线
	public static native long jni_AddSlider(long sceneHandle, String name);
	public static native long jni_AddSplitter(long sceneHandle, String name);
	/**
	 * The token variants add a path and then an int credential type; the token String is passed as
	 * is.
	 */
	public static native void jni_AddTokenInfo(long _nativeHandle, String token);
	public static native void jni_AddTokenInfo2(long _nativeHandle, String token, String path);
	public static native void jni_AddTokenInfo3(long _nativeHandle, String token, String path, int credentialType);
	/**
	 * Static conversion with no handle: points go in and come out as double arrays, and the int
	 * names the scene type.
	 */
	public static native double[] jni_CartesianToGeographical(double[] cartesianPoint, int sceneType);
	public static native void jni_ClearCustomClipPlane(long _nativeHandle);
	/**
	 * The box is a handle and the int names the part; jni_GetBoxClipPart and jni_GetClipBox are
	 * the matching getters.
	 */
	public static native void jni_ClipByBox(long _nativeHandle, long box, int part);
	/**
	 * These conversions take no scene handle and return a double array, with the lonLatHeight
	 * array as their second argument. Each has a second variant with the same signature.
	 */
	public static native double[] jni_ENUToLonLat(double[] points, double[] lonLatHeight);
	public static native double[] jni_ENUToLonLat2(double[] points, double[] lonLatHeight);
	/**
	 * Edges here come left, bottom, right, top, followed by an int duration and an altitude.
	 */
	public static native void jni_EnsureVisible4(long _nativeHandle, double left, double bottom, double right, double top, int milliseconds, double altitude);
	public static native void jni_FlyCircle2(long _nativeHandle, long center, double aroundSpeed, boolean isCycle);
	/**
	 * Look-at flights add a range after heading and tilt; jni_SetLookAtValue and jni_GetLookAt use
	 * the same values.
	 */
	public static native void jni_FlyToLookAt(long scene, double x, double y, double z, int altitudeMode, double heading, double tilt, double range);
	public static native void jni_FlyToLookAtByMilliseconds(long scene, double x, double y, double z, int altitudeMode, double heading, double tilt, double range, int flyMilliSeconds);
	public static native double[] jni_GeographicalToCartesian(double[] geographicalPoint, int sceneType);
	public static native int jni_GetBoxClipPart(long _nativeHandle);
	/**
	 * Brightness, contrast, gamma, hue, saturation and exposure all use float, not double.
	 */
	public static native float jni_GetBrightness(long _nativeHandle);
	public static native int jni_GetCameraFOVMode(long _nativeHandle);
	public static native long jni_GetClipBox(long _nativeHandle);
	/**
	 * The color getters return an int array, while their setters take four ints in differing
	 * order: alpha first for sun light and underground color, last for the clip line. The array's
	 * order therefore cannot be read off a setter.
	 */
	public static native int[] jni_GetClipLineColor(long _nativeHandle);
	public static native String jni_GetClipRegionDataset(long _nativeHandle);
	public static native int jni_GetCloudCondition(long _nativeHandle);
	public static native boolean jni_GetCollisionDetection(long _nativeHandle);
	public static native double jni_GetCollisionDistanceThreshold(long _nativeHandle);
	public static native float jni_GetConstrast(long _nativeHandle);
	/**
	 * Returned as a float array, while the setter takes constant and scale as two floats.
	 */
	public static native float[] jni_GetDepthBias(long _nativeHandle);
	public static native double[] jni_GetENUTransformMatrix(double[] referencePoint);
	public static native float jni_GetExposure(long _nativeHandle);
	public static native float jni_GetGamma(long _nativeHandle);
	/**
	 * The swipe region is read through the caller's array but set with four doubles in left,
	 * bottom, right, top order.
	 */
	public static native void jni_GetGlobalImageSwipeRegion(long _nativeHandle, double[] region);
	public static native long jni_GetGlobalTINTerrain(long _nativeHandle);
	public static native int jni_GetGraphics3DType(long _nativeHandle);
	/**
	 * jni_GetHeight2 adds a boolean for whether tracking-layer height is available.
	 */
	public static native double jni_GetHeight(long _nativeHandle, double longitude, double latitude);
	public static native double jni_GetHeight2(long _nativeHandle, double longitude, double latitude, boolean trackingLayerHeightAvailable);
	public static native float jni_GetHue(long _nativeHandle);
	public static native String jni_GetImagePath(long _nativeHandle);
	public static native long jni_GetLookAt(long scene, double[] lookAtValue);
	public static native float jni_GetMainLightCascadeShadowMapLamda(long _nativeHandle);
	public static native float jni_GetMainLightShadowSharpness(long _nativeHandle);
	public static native int jni_GetMultiViewportMode(long _nativeHandle);
	public static native double jni_GetPrecipitationRate(long _nativeHandle);
	public static native int jni_GetPrecipitationType(long _nativeHandle);
	public static native long jni_GetPrjCoordSys(long _nativeHandle);
	public static native int jni_GetRegionClipType(long _nativeHandle);
	public static native float jni_GetSaturation(long _nativeHandle);
	public static native int jni_GetSceneType(long _nativeHandle);
	public static native float jni_GetShadowDarkness(long _nativeHandle);
	public static native float jni_GetShadowDepthBias(long _nativeHandle);
	public static native double jni_GetShadowDistance(long _nativeHandle);
	public static native double jni_GetSkirtHeight(long _nativeHandle);
	public static native boolean jni_GetSkyBoxEnable(long _nativeHandle);
	public static native double jni_GetSkyBoxHorizontalRotationAngle(long _nativeHandle);
	public static native double jni_GetSkyWindDirection(long _nativeHandle);
	public static native double jni_GetSkyWindSpeed(long _nativeHandle);
	public static native int jni_GetSliderCount(long _nativeHandle);
	public static native int jni_GetSplitterCount(long _nativeHandle);
	public static native int[] jni_GetSunLightColor(long _nativeHandle);
	public static native double jni_GetSunLightIntensity(long _nativeHandle);
	public static native float jni_GetSunLightShaftBloomScale(long _nativeHandle);
	public static native float jni_GetSunLightShaftMaxBrightness(long _nativeHandle);
	/**
	 * Takes a terrain handle, not a scene handle, as do jni_SetTINTerrainHistory and
	 * jni_SetQueryHandler.
	 */
	public static native String jni_GetTINTerrainHistory(long terrainHandle);
	public static native void jni_GetTerrainInfo(long _nativeHandle, double[] minMax);
	/**
	 * Position is read through an int array but set with two ints.
	 */
	public static native void jni_GetTimeSliderPos(long scene, int[] position);
	public static native long jni_GetTrackGeometry(long _nativeHandle);
	public static native int[] jni_GetUndergroundBackColor(long _nativeHandle);
	/**
	 * View bounds and viewer position come back as double arrays; the position setter takes an
	 * array too.
	 */
	public static native double[] jni_GetViewBounds(long _nativeHandle);
	public static native double[] jni_GetViewerGeoPosition(long _nativeHandle);
	public static native int jni_GetWalkMode(long _nativeHandle);
	public static native boolean jni_HaveGlobalTINTerrain(long _nativeHandle);
	public static native String jni_IServerCacheDirectory(long _nativeHandle);
	public static native boolean jni_IsCreateSkirt(long _nativeHandle);
	public static native boolean jni_IsDepthPrecisionOptimization(long _nativeHandle);
	public static native boolean jni_IsGlobalImageSwipeEnable(long _nativeHandle);
	public static native boolean jni_IsGlobalImageVisible(long _nativeHandle);
	public static native boolean jni_IsHDREnabled(long _nativeHandle);
	public static native boolean jni_IsReceiveShadow(long _nativeHandle);
	public static native boolean jni_IsSkyVisible(long _nativeHandle);
	public static native boolean jni_IsSunLightCameraTrackingEnabled(long _nativeHandle);
	public static native boolean jni_IsSunLightShaftEnabled(long _nativeHandle);
	public static native boolean jni_IsTimeSliderVisible(long _nativeHandle);
	public static native boolean jni_IsTransparencyOptimization(long _nativeHandle);
	public static native boolean jni_IsZoomFlyPitching(long _nativeHandle);
	public static native double[] jni_LonLatToENU(double[] points, double[] lonLatHeight);
	public static native double[] jni_LonLatToENU2(double[] points, double[] lonLatHeight);
	public static native void jni_NewSelfWeakHandle(long _nativeHandle, Scene scene);
	/**
	 * Both picture outputs report success as a boolean; the second adds a high-resolution flag.
	 */
	public static native boolean jni_OutputScenePicture(long _nativeHandle, String imagePath, int imageWidth, int imageHeight);
	public static native boolean jni_OutputScenePicture2(long _nativeHandle, String imagePath, int imageWidth, int imageHeight, boolean isHighResolutionChecked);
	public static native boolean jni_ProjectionImagesToXML(long _nativeHandle, String xmlPath);
	/**
	 * Static conversion taking three doubles and returning a double array.
	 */
	public static native double[] jni_PseudoCartesianToSpherical(double x, double y, double z);
	/**
	 * Screen x and y are ints here, and the hit comes back as a long handle.
	 */
	public static native long jni_RayHit(long _nativeHandle, int x, int y);
	public static native void jni_RemoveModelingObjectCollection(long _nativeHandle);
	public static native boolean jni_RemoveSlider(long _nativeHandle, String name);
	public static native boolean jni_RemoveSplitter(long _nativeHandle, String name);
	/**
	 * Every argument besides the scene is a handle: geometry, symbol, style, resources and
	 * control.
	 */
	public static native void jni_Render(long _nativeHandle, long geometry, long symbol, long geoStyle3D, long resources, long sceneControl);
	public static native void jni_SetBrightness(long _nativeHandle, float value);
	public static native void jni_SetCameraFOVMode(long _nativeHandle, int value);
	/**
	 * Components go red, green, blue, alpha here, unlike the alpha-first color setters below.
	 */
	public static native void jni_SetClipLineColor(long _nativeHandle, int red, int green, int blue, int alpha);
	public static native void jni_SetClipRegionDataset(long _nativeHandle, String datasetNameAndAlias);
	/**
	 * The second form adds an int clipping type.
	 */
	public static native void jni_SetClipRegionDataset2(long _nativeHandle, String datasetNameAndAlias, int clippingType);
	public static native void jni_SetCloudCondition(long _nativeHandle, int value);
	public static native void jni_SetCollisionDetection(long _nativeHandle, boolean value);
	public static native void jni_SetCollisionDistanceThreshold(long _nativeHandle, double value);
	public static native void jni_SetConstrast(long _nativeHandle, float value);
	public static native void jni_SetCreateSkirt(long _nativeHandle, boolean value);
	public static native void jni_SetDepthBias(long _nativeHandle, float constant, float scale);
	public static native void jni_SetDepthPrecisionOptimization(long _nativeHandle, boolean value);
	public static native void jni_SetExposure(long _nativeHandle, float value);
	public static native void jni_SetGamma(long _nativeHandle, float value);
	public static native void jni_SetGlobalImageSwipeEnable(long _nativeHandle, boolean value);
	public static native void jni_SetGlobalImageSwipeRegion(long _nativeHandle, double left, double bottom, double right, double top);
	public static native void jni_SetGlobalImageVisible(long _nativeHandle, boolean value);
	public static native void jni_SetHDREnabled(long _nativeHandle, boolean value);
	public static native void jni_SetHTCMoveSpeed(long _nativeHandle, double value);
	public static native void jni_SetHue(long _nativeHandle, float value);
	public static native void jni_SetImagePath(long _nativeHandle, String imagePath);
	public static native void jni_SetIsSkyVisible(long _nativeHandle, boolean value);
	public static native void jni_SetIsSpace3DEffectVailed(long _nativeHandle, boolean value);
	public static native void jni_SetLookAtValue(long scene, double x, double y, double z, int altitudeMode, double heading, double tilt, double range);
	public static native void jni_SetMainLightCascadeShadowMapLamda(long _nativeHandle, float value);
	public static native void jni_SetMainLightShadowSharpness(long _nativeHandle, float value);
	public static native void jni_SetModelingObjectCollection(long _nativeHandle, long modelingObjects);
	public static native void jni_SetMultiViewportMode(long _nativeHandle, int value);
	public static native void jni_SetPrecipitationRate(long _nativeHandle, double value);
	public static native void jni_SetPrecipitationType(long _nativeHandle, int value);
	public static native void jni_SetPrjCoordSys(long _nativeHandle, long prjCoordSys);
	/**
	 * Takes a terrain handle and hands the Java TerrainLayer object itself to native code.
	 */
	public static native void jni_SetQueryHandler(long terrainHandle, TerrainLayer terrainLayer);
	public static native void jni_SetReceiveShadow(long _nativeHandle, boolean value);
	public static native void jni_SetRegionClipType(long _nativeHandle, int value);
	public static native void jni_SetSaturation(long _nativeHandle, float value);
	public static native void jni_SetSceneOverlapDisplayedOptions(long _nativeHandle, long options);
	public static native void jni_SetSceneType(long _nativeHandle, int value);
	public static native void jni_SetServerCacheDirectory(long _nativeHandle, String cacheDirectory);
	public static native void jni_SetShadowDarkness(long _nativeHandle, float value);
	public static native void jni_SetShadowDepthBias(long _nativeHandle, float value);
	public static native void jni_SetShadowDistance(long _nativeHandle, double value);
	public static native void jni_SetSkirtHeight(long _nativeHandle, double value);
	public static native void jni_SetSkyBoxEnable(long _nativeHandle, boolean value);
	public static native void jni_SetSkyBoxHorizontalRotationAngle(long _nativeHandle, double value);
	public static native void jni_SetSkyWindDirection(long _nativeHandle, double value);
	public static native void jni_SetSkyWindSpeed(long _nativeHandle, double value);
	public static native void jni_SetSunLightCameraTrackingEnabled(long _nativeHandle, boolean value);
	public static native void jni_SetSunLightColor(long _nativeHandle, int alpha, int red, int green, int blue);
	public static native void jni_SetSunLightIntensity(long _nativeHandle, double value);
	public static native void jni_SetSunLightShaftBloomScale(long _nativeHandle, float value);
	public static native void jni_SetSunLightShaftEnabled(long _nativeHandle, boolean value);
	public static native void jni_SetSunLightShaftMaxBrightness(long _nativeHandle, float value);
	public static native void jni_SetTINTerrainHistory(long terrainHandle, String historyDate);
	/**
	 * Sets the position with two ints; jni_GetTimeSliderPos reads it back through an int array.
	 */
	public static native void jni_SetTimeSliderPos(long scene, int x, int y);
	public static native void jni_SetTimeSliderVisible(long _nativeHandle, boolean value);
	public static native void jni_SetTransparencyOptimization(long _nativeHandle, boolean value);
	/**
	 * Alpha comes first, as in jni_SetSunLightColor.
	 */
	public static native void jni_SetUndergroundBackColor(long _nativeHandle, int alpha, int red, int green, int blue);
	public static native void jni_SetViewerGeoPosition(long scene, double[] position);
	public static native void jni_SetWalkMode(long _nativeHandle, int value);
	public static native void jni_SetZoomFlyPitching(long _nativeHandle, boolean value);
	/**
	 * Like the other spherical helpers, this takes no handle and returns a double array.
	 */
	public static native double[] jni_SphericalToCartesian(double x, double y, double z);
	public static native double[] jni_SphericalToPseudoCartesian(double x, double y, double z);

}
