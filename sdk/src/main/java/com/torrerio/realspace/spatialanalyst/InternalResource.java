/*
 * Holds the resource keys for this package's messages and builds error text from them. loadString
 * puts the trimmed name of the offending argument or member on its own line, then appends the
 * localized text found by key in the named bundle. Callers pass the result straight into the
 * exceptions they throw.
 */
package com.torrerio.realspace.spatialanalyst;

import java.util.ResourceBundle;

class InternalResource {
	public static final String GridMatchUnsupportedFieldType = "GridMatch_UnsupportedFieldType";
	public static final String GridMatchArgumentOutOfRange = "GridMatch_ArgumentOutOfRange";
	public static final String GlobalSpecifiedNameNotExists = "GlobalSpecifiedNameNotExists";
	/**
	 * Base name of the ResourceBundle in which every key here is looked up.
	 */
	public static final String BundleName = "spatialanalyst3d_resources";
	public static final String Global_DatasetNameInvalid = "Global_DatasetNameInvalid";
	public static final String Global_ArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
	public static final String GlobalArgumentNull = "Global_ArgumentNull";
	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";

	//可视性分析
	public static final String PolyhedronNotClosed = "PolyhedronNotClosed";
	public static final String ArgumentOutOfRange = "ArgumentOutOfRange";
	public static final String StartPointCannotEqualToEndPoint = "StartPoint_CannotEqualTo_EndPoint";

	// 断面分析
	public static final String NoValidDataset = "NoValidDataset";

	// 几何处理
	public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
	public static final String GlobalToleranceShouldGreaterThanZero = "Global_ToleranceShouldGreaterThanZero";

	public static final String GeometristSmoothPointsCountShouldNotSmallThanFour = "Geometrist_SmoothPointsCountShouldNotSmallThanFour";
	public static final String GlobalArgumentShouldNotSmallerThanTwo = "Global_ArgumentShouldNotSmallerThanTwo";
	public static final String UnsupprotDatasetType = "UnsupprotDatasetType";
	public static final String UnsupportedGeometryType = "UnsupportedGeometryType";
	public static final String EndTypeShoudNotBeFlat = "EndTypeShoudNotBeFlat";
	/**
	 * The trailing space is part of the key string, so the bundle entry must match it exactly; the
	 * same holds for the next key.
	 */
	public static final String SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred = "SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred ";
	public static final String BufferAnalystDistenceOfStringTypeIsInvalidForGeometryBuffer = "BufferAnalystDistenceOfStringTypeIsInvalidForGeometryBuffer ";
	public static final String BufferDistanceShouldBeGreaterThanZero = "BufferDistanceShouldBeGreaterThanZero";

	public static final String GlobalGreaterThanZero = "GlobalGreaterThanZero";
	
	//插值
	public static final String InterpolationAlgorithmTypeNotMatch = "InterpolationAlgorithmType_NotMatch";
	public static final String GlobalUnsportedType = "GlobalUnsportedType";
	public static final String InterpolatorUnSupportedDatasetType = "Interpolator_UnsupportedDatasetType";
	public static final String InterpolatorUnsupportedPixelFormat = "InterPolator_UnsupportedPixelFormat";
	public static final String InterpolatorUnsupportedFieldType = "InterPolator_UnsupportedFieldType";
	public static final String GlobalArrayLengthShouldGreaterThanZero = "Global_ArrayLengthShouldGreaterThanZero";
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String ArgumentInvalid = "ArgumentInvalid";
	public static final String CountMustEqual = "CountMustEqual";
	public static final String MustBeLongitudeLatitudeCoord = "MustBeLongitudeLatitudeCoord";
	
	//通用资源
	public static final String ROUND = "Round";
	public static final String FLAT = "Flat";
    
	private InternalResource() {
		
	}

	/**
	 * Example: loadString(" exp ", "GridMatch_ArgumentOutOfRange", BundleName) gives "exp\n"
	 * followed by the bundle's text for that key. A null or blank suffix adds no prefix line.
	 */
	static String loadString(String suffix, String key, String bundleName)
	{
		String result = "";
		
		if (suffix != null && !suffix.trim().equals(""))
		{
			result = suffix.trim() + "\n";
		}

		// Any lookup failure, such as a missing bundle or key, is swallowed. The result is then
		// only the prefix, or an empty string when there is no prefix, so callers never see a
		// resource exception.
		try
		{
			ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
			result += bundle.getString(key);
		}
		catch (Exception ex)
		{
		}
		return result;
	}
}
