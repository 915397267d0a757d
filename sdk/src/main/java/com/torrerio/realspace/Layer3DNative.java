/*
 * Declares the static native entry points for 3D layer properties; almost all take a long handle
 * as their first argument. Most properties come as get/set pairs. Object-valued properties such as
 * selection, style, color table and display filter cross as long values rather than Java objects.
 * Some results come back by filling an array the caller supplies instead of as a return value. The
 * private constructor keeps the class from being instantiated.
 */
package com.torrerio.realspace;

class Layer3DNative {
	private Layer3DNative() {
	}

	public static native String jni_GetName(long handle);

	public static native String jni_GetCaption(long handle);

	public static native void jni_SetCaption(long handle, String value);

	public static native String jni_GetDescription(long handle);

	public static native void jni_SetDescription(long handle, String value);

	public static native int jni_GetType(long handle);

	/**
	 * Selection is read and written as a long, so the caller has to build or unwrap any Java
	 * object around it.
	 */
	public static native long jni_GetSelection(long handle);

	public static native void jni_SetSelection(long handle, long value);

	public static native long jni_GetFeatures(long handle);

	public static native boolean jni_GetSelectable(long handle);

	public static native void jni_SetSelectable(long handle, boolean value);

	public static native boolean jni_GetEditable(long handle);

	/**
	 * The setter takes an int editType in addition to the flag, while jni_GetEditable returns a
	 * single boolean with no edit type.
	 */
	public static native void jni_SetEditable(long handle, int editType, boolean value);

	public static native boolean jni_GetVisible(long handle);

	public static native void jni_SetVisible(long handle, boolean value);

	public static native boolean jni_GetAlwaysRender(long handle);

	public static native void jni_SetAlwaysRender(long handle, boolean value);

	public static native int jni_GetFilterPixelSize(long handle);

	public static native void jni_SetFilterPixelSize(long handle, int value);

	public static native String jni_toXML(long handle);

	public static native long jni_GetFeature3Ds(long handle);

	public static native long jni_GetAdditionalSetting(long handle);

	public static native void jni_SetAdditionalSetting(long handle, long value);

	public static native long jni_GetStyle(long handle);

	public static native void jni_SetStyle(long handle, long value);

	public static native long jni_GetColorTable(long handle);

	public static native void jni_SetColorTable(long handle, long value);

	/**
	 * The grid value table crosses as a plain double[] in both directions.
	 */
	public static native double[] jni_GetGridValueTable(long handle);

	public static native void jni_SetGridValueTable(long handle, double[] values);

	public static native int jni_GetGridSpecialValueColor(long handle);

	public static native void jni_SetGridSpecialValueColor(long handle, int value);

	public static native double jni_GetGridSpecialValue(long handle);

	public static native void jni_SetGridSpecialValue(long handle, double value);

	public static native boolean jni_IsSpecialValueTransparent(long handle);

	public static native void jni_SetSpecialValueTransparent(long handle, boolean value);

	public static native int jni_GetRasterBrightness(long handle);

	public static native void jni_SetRasterBrightness(long handle, int value);

	public static native int jni_GetRasterContrast(long handle);

	public static native void jni_SetRasterContrast(long handle, int value);

	public static native int jni_GetRasterOpaqueRate(long handle);

	public static native void jni_SetRasterOpaqueRate(long handle, int value);

	public static native boolean jni_GetRasterIsBackTransparent(long handle);

	public static native void jni_SetRasterBackTransparent(long handle, boolean value);

	public static native int jni_GetRasterBackTransparentColor(long handle);

	public static native void jni_SetRasterBackTransparentColor(long handle, int value);

	public static native String jni_GetBottomAltitudeField(long handle);

	public static native void jni_SetBottomAltitudeField(long handle, String value);

	public static native String jni_GetExtendedHeightField(long handle);

	public static native void jni_SetExtendedHeightField(long handle, String value);

	public static native String jni_GetTopTextureField(long handle);

	public static native void jni_SetTopTextureField(long handle, String value);

	public static native String jni_GetSideTextureField(long handle);

	public static native void jni_SetSideTextureField(long handle, String value);

	public static native String jni_GetTilingUField(long handle);

	public static native void jni_SetTilingUField(long handle, String value);

	public static native String jni_GetTilingVField(long handle);

	public static native void jni_SetTilingVField(long handle, String value);

	public static native String jni_GetTopTilingUField(long handle);

	public static native void jni_SetTopTilingUField(long handle, String value);

	public static native String jni_GetTopTilingVField(long handle);

	public static native void jni_SetTopTilingVField(long handle, String value);

	public static native double jni_GetMaxVisibleAltitude(long handle);

	public static native void jni_SetMaxVisibleAltitude(long handle, double value);

	public static native double jni_GetMaxObjectVisibleDistance(long handle);

	public static native void jni_SetMaxObjectVisibleDistance(long handle, double value);

	public static native double jni_GetMinObjectVisibleDistance(long handle);

	public static native void jni_SetMinObjectVisibleDistance(long handle, double value);

	public static native double jni_GetMinVisibleAltitude(long handle);

	public static native void jni_SetMinVisibleAltitude(long handle, double value);

	public static native double jni_GetVisibleDistance(long handle);

	public static native void jni_SetVisibleDistance(long handle, double value);

	/**
	 * Returns nothing; the bounds are written into the array the caller passes in, so the caller
	 * must allocate it first.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);

	public static native long jni_GetTheme(long handle);

	public static native void jni_UpdateData(long handle);

	public static native long jni_GetDisplayFilter(long handle);

	public static native void jni_SetDisplayFilter(long handle, long value);

	public static native String jni_GetDatasetName(long handle);

	public static native long jni_GetDataset(long handle);

	public static native String jni_GetDatasourceAlias(long handle);

	/**
	 * Like jni_SetEditable, this takes an int editType alongside the layer handle.
	 */
	public static native void jni_ReleaseSelection(long handle, int editType);

	public static native String jni_GetDataName(long handle);

	public static native boolean jni_IsTransparent(long handle);

	public static native void jni_SetTransparent(long handle, boolean value);

	public static native int jni_GetTransparentColor(long handle);

	public static native void jni_SetTransparentColor(long handle, int value);

	public static native int jni_GetTransparentColorTolerance(long handle);

	public static native void jni_SetTransparentColorTolerance(long handle, int value);

	public static native void jni_SetName(long handle, String layerName);

	public static native int jni_GetDataType(long handle);

	public static native String jni_GetPassword(long handle);

	public static native boolean jni_IsRenderingWithMultiResolution(long handle);

	public static native void jni_SetRenderingWithMultiResolution(long handle, boolean value);

	/**
	 * Takes handles for the result and the datasource, an encodeType passed as a long and a
	 * string, and reports success as a boolean.
	 */
	public static native boolean jni_ConvertStyledRegionsToDataset(long handle, long resultDataHandle,
			long datasourceHandle, long encodeType, String overriden);

	public static native boolean jni_GetUseGeoStyle(long handle);

	public static native void jni_SetUseGeoStyle(long handle, boolean value);

	/**
	 * This is the only entry point here that takes a Java object, a Layer3DDataset, instead of a
	 * handle; it returns a long.
	 */
	public static native long jni_NewSelfEventHandle(Layer3DDataset selfEvent);

	public static native void jni_DeleteSelfEventHandle(long handle);

	public static native void jni_SetSketchMode(long handle, boolean value);

	public static native boolean jni_GetSketchMode(long handle);

	public static native boolean jni_IsShadowEnable(long handle);

	public static native void jni_SetShadowEnable(long handle, boolean value);

	/**
	 * Sub-layer lists cross as one String each, not as an array.
	 */
	public static native String jni_GetAllSubLayers(long handle);

	public static native String jni_GetVisibleSubLayers(long handle);

	public static native void jni_SetVisibleSubLayers(long handle, String subLayers);

	public static native boolean jni_IsBackTransparent(long handle);

	public static native void jni_SetBackTransparent(long handle, boolean value);

	public static native long jni_GetHypsometricSetting(long handle);

	public static native void jni_SetHypsometricSetting(long handle, long value);

	/**
	 * Needs handles for the datasource, the scene and a self-event, plus a dataset name, and
	 * reports success as a boolean.
	 */
	public static native boolean jni_ConvertSymbol3DsToDataset(long handle, long datasourceHandle, long sceneHandle, long selfEventHandle, String datasetName);

	public static native String jni_GetPreCachePath(long handle);

	public static native void jni_SetPreCachePath(long handle, String value);

	public static native boolean jni_GetIsBuildOSGBCache(long handle);

	public static native void jni_SetIsBuildOSGBCache(long handle, boolean value);

	/**
	 * One boolean is applied to the whole ids array in a single call.
	 */
	public static native void jni_SetObjectsVisible(long handle, int[] ids, boolean value);

	public static native boolean jni_IsSupportFileType(long handle);

	public static native boolean jni_IsSupportFileType2(long handle);

	public static native int jni_GetFileType(long handle);

	public static native void jni_SetFileType(long handle, int value);

	public static native int jni_FileType(long handle);

	public static native boolean jni_IsBuildOSGBPipeCache(long handle);

	public static native void jni_SetBuildOSGBPipeCache(long handle, boolean value);

	public static native double jni_GetTileWidth(long handle);

	public static native void jni_SetTileWidth(long handle, double value);

	public static native int jni_GetWireFrameMode(long handle);

	public static native void jni_SetWireFrameMode(long handle, int value);

	public static native boolean jni_GetSCPRelated(long handle);

	public static native void jni_SetSCPRelated(long handle, boolean value);

	public static native String jni_GetSCPRelatedField(long handle);

	public static native void jni_SetSCPRelatedField(long handle, String value);

	/**
	 * These color adjustments use float, while the raster brightness, contrast and opaque rate
	 * above use int.
	 */
	public static native float jni_GetBrightness(long handle);

	public static native void jni_SetBrightness(long handle, float value);

	public static native float jni_GetConstrast(long handle);

	public static native void jni_SetConstrast(long handle, float value);

	public static native float jni_GetHue(long handle);

	public static native void jni_SetHue(long handle, float value);

	public static native float jni_GetSaturation(long handle);

	public static native void jni_SetSaturation(long handle, float value);

	public static native float jni_GetGamma(long handle);

	public static native void jni_SetGamma(long handle, float value);

	public static native float jni_GetConstantPolygonOffset(long handle);

	public static native void jni_SetConstantPolygonOffset(long handle, float value);

	public static native float jni_GetSlopeScalePolygonOffset(long handle);

	public static native void jni_SetSlopeScalePolygonOffset(long handle, float value);

	public static native boolean jni_IsColorByCategory(long handle);

	public static native void jni_SetColorByCategory(long handle, boolean value);

	public static native int jni_GetLODCount(long handle);

	public static native void jni_SetLODCount(long handle, int value);

	public static native double jni_GetLODRangeScale(long handle);

	public static native void jni_SetLODRangeScale(long handle, double value);

	public static native double jni_GetRegionOffsettingSize(long handle);

	public static native void jni_SetRegionOffsettingSize(long handle, double value);

	public static native int jni_GetCullMode(long handle);

	public static native void jni_SetCullMode(long handle, int value);

	public static native void jni_UpdateTheme3DStyle(long handle);

	public static native double jni_GetMinDataValue(long handle);

	public static native double jni_GetMaxDataValue(long handle);

	/**
	 * Takes a second handle, sourceHandle, besides the layer handle.
	 */
	public static native void jni_ResetPipeLayerSettings(long handle, long sourceHandle);

	/**
	 * Needs a dataset handle besides the layer handle and returns a long.
	 */
	public static native long jni_GetColorsetTable(long handle, long datasetHandle);

	public static native int jni_GetOpaqueRate(long handle);

	public static native void jni_SetOpaqueRate(long handle, int value);

	/**
	 * Returns a String, unlike the other setters, and needs the layer collection handle and a
	 * layer name.
	 */
	public static native String jni_SetClampLayer(long handle, long layer3DsHandle, String layerName);

	public static native boolean jni_IsBoxWireframeVisible(long handle);

	public static native void jni_SetBoxWireframeVisible(long handle, boolean value);

	/**
	 * Like jni_SetClampLayer, this takes the layer collection handle together with the mode and a
	 * clamp layer name.
	 */
	public static native void jni_SetRenderMode(long handle, long layer3DsHandle, int mode, String clampLayer);

	public static native double jni_GetMaxFiltration(long handle);

	public static native void jni_SetMaxFiltration(long handle, double value);

	public static native double jni_GetMinFiltration(long handle);

	public static native void jni_SetMinFiltration(long handle, double value);

	public static native double jni_GetScaleX(long handle);

	public static native void jni_SetScaleX(long handle, double value);

	public static native double jni_GetScaleY(long handle);

	public static native void jni_SetScaleY(long handle, double value);

	public static native double jni_GetScaleZ(long handle);

	public static native void jni_SetScaleZ(long handle, double value);

	/**
	 * The slice position is passed as three separate doubles rather than an array.
	 */
	public static native void jni_SetSliceCoordinate(long handle, double x, double y, double z);

	public static native double jni_GetTexSampleDist(long handle);

	public static native void jni_SetTexSampleDist(long handle, double value);

	/**
	 * Reading fills a caller-supplied double[], while jni_SetVisibleBoundingBox takes a handle to
	 * a bounding-box object, so reading and writing use different forms.
	 */
	public static native void jni_GetVisibleBoundingBox(long handle, double[] bounds);

	public static native void jni_SetVisibleBoundingBox(long handle, long boundingBoxHandle);

	/**
	 * Samples the layer at a longitude, latitude and altitude and returns a double.
	 */
	public static native double jni_GetValue(long handle, double longitude, double latitude, double altitude);

	/**
	 * Keyed by the layer collection handle and a clamp layer name rather than by a layer handle.
	 */
	public static native void jni_RemoveVolume(long layer3DsHandle, String clampLayer);

	public static native void jni_SetVolumeBottom(long handle, double value);

	public static native void jni_SetVolumeTop(long handle, double value);

	/**
	 * The bounds are four doubles in the order left, bottom, right, top.
	 */
	public static native void jni_SetVolumeBounds(long handle, double left, double bottom, double right, double top);

	/**
	 * The file names cross as a String[].
	 */
	public static native void jni_SetVolumeFileNames(long handle, String[] fileNames);
}
