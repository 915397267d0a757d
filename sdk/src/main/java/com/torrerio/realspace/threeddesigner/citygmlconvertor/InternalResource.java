/*
 * Holds the keys of localised messages and turns them into text: each constant names an entry in a
 * resource bundle, and loadString looks a key up in a bundle named by its caller, optionally after
 * a caller-supplied message line. Its fields and loadString are static and its constructor is
 * private, so the class is never instantiated.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import java.util.ResourceBundle;

class InternalResource
{
	// GridMatch:
	public final static String GridMatchUnsupportedFieldType = "GridMatch_UnsupportedFieldType";
	/**
	 * Keys for grid matching and global lookup errors; the string value, not the constant's name,
	 * is what must exist in the bundle.
	 */
	public final static String GridMatchArgumentOutOfRange = "GridMatch_ArgumentOutOfRange";
	
	// Global:
	public final static String GlobalSpecifiedNameNotExists = "GlobalSpecifiedNameNotExists";
	
	/**
	 * Base name of this package's message bundle; loadString takes the bundle name as an argument
	 * rather than reading this field.
	 */
	public final static String BundleName = "citygmlconvertor_resources";
	
	/** 数据集名称不合法 */
	public static final String Global_DatasetNameInvalid = "Global_DatasetNameInvalid";
	
	/** 参数对象已经被销毁. */
	public static final String Global_ArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
	
	/** 设定的参数为null */
	public static final String GlobalArgumentNull = "Global_ArgumentNull";

	/**
	 * 参数类型不符合
	 */
	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
	
	/**
	 * 多面体不是闭合多面体
	 */
	public static final String PolyhedronNotClosed = "PolyhedronNotClosed";
	
	/** 参数取值超出范围 */
	public static final String ArgumentOutOfRange = "ArgumentOutOfRange";
	
	/** 起始点不能与终点相同 */
	public static final String StartPointCannotEqualToEndPoint = "StartPoint_CannotEqualTo_EndPoint";
	
	/** 没有合适的数据集 */
	public static final String NoValidDataset = "NoValidDataset";
	
	/** 参数为null或者空 */
	public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
	
	/** 容差值应该大于零*/
	public static final String GlobalToleranceShouldGreaterThanZero = "Global_ToleranceShouldGreaterThanZero";
	
	/** 平滑点数应不小于四*/
	public static final String GeometristSmoothPointsCountShouldNotSmallThanFour = "Geometrist_SmoothPointsCountShouldNotSmallThanFour";
	
	/** 数值应大于等于 2 */
	public static final String GlobalArgumentShouldNotSmallerThanTwo = "Global_ArgumentShouldNotSmallerThanTwo";
	/** 数据集类型不支持 */
	public static final String UnsupprotDatasetType = "UnsupprotDatasetType";
	/** 几何类型不支持*/
	public static final String UnsupportedGeometryType = "UnsupportedGeometryType";
	/** 缓冲端点类型不能为Flat */
	public static final String EndTypeShoudNotBeFlat = "EndTypeShoudNotBeFlat";
	/** 缓冲分段数应不小于4或大于200*/
	public static final String SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred = "SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred ";
	/** 几何缓冲区分析距离值为字符串类型无效*/
	public static final String BufferAnalystDistenceOfStringTypeIsInvalidForGeometryBuffer = "BufferAnalystDistenceOfStringTypeIsInvalidForGeometryBuffer ";
	/** 几何缓冲区分析的缓冲距离应大于零 */
	public static final String BufferDistanceShouldBeGreaterThanZero = "BufferDistanceShouldBeGreaterThanZero";
	/** 该参数应该大于零 */
	public static final String GlobalGreaterThanZero = "GlobalGreaterThanZero";
	/** 插值方法与数据类型不匹配*/
	public static final String InterpolationAlgorithmTypeNotMatch = "InterpolationAlgorithmType_NotMatch";
	/** 类型不支持*/
	public static final String GlobalUnsupportedType = "GlobalUnsupportedType";
	/** 数据集类型不支持*/
	public static final String InterpolatorUnSupportedDatasetType = "Interpolator_UnsupportedDatasetType";
	/** 像素格式不支持*/
	public static final String InterpolatorUnsupportedPixelFormat = "InterPolator_UnsupportedPixelFormat";
	/** 字段类型不支持*/
	public static final String InterpolatorUnsupportedFieldType = "InterPolator_UnsupportedFieldType";
	/** 数组长度应大于零*/
	public static final String GlobalArrayLengthShouldGreaterThanZero = "Global_ArrayLengthShouldGreaterThanZero";
	
	/**对象已被销毁*/
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	/** 参数不合法 */
	public static final String ArgumentInvalid = "ArgumentInvalid";
	/**数据源连接信息不合法*/
	public static final String DatasourcesConnectionInfoIsInvalid = "Datasources_ConnectionInfoIsInvalid";
	/**enum值不合法*/
	public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
	/**对象不可销毁*/
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
	/** 文件不存在 */
	public static final String FileNotFound = "File_NotFound";	
	/** 只支持Windows平台 */
	public static final String JustSupportedWindows = "Just_Supported_Windows";	
	/** 开始导入CityGml */
	public static final String BeginImportCityGml = "citygmlConvertor_resources_beginImportCityGml";
	/** 开始构建CityGMLBuilder */
	public static final String BeginBuildCityGMLBuilder = "citygmlConvertor_resources_beginBuildCityGMLBuilder";
	/** 构建CityGMLBuilder结束 */
	public static final String BuildCityGMLBuilderOver = "citygmlConvertor_resources_buildCityGMLBuilderOver";
	/** 开始遍历纹理和材质 */
	public static final String BeginErgodicTexturesAndMaterials = "citygmlConvertor_resources_beginErgodicTexturesAndMaterials";
	/** 遍历纹理和材质结束 */
	public static final String ErgodicTexturesAndMaterialsOver = "citygmlConvertor_resources_ergodicTexturesAndMaterialsOver";
	/** 导入CityGml*/
	public static final String ImportCityGml = "citygmlConvertor_resources_importCityGml";
	/** 导入CityGml结束*/
	public static final String ImportCityGmlOver = "citygmlConvertor_resources_importCityGmlOver";
	/**
	 * Builds a message from an optional leading text and a bundle entry. Example: message "
	 * Import failed " with stringID File_NotFound gives "Import failed\n" followed by the bundle's
	 * text for File_NotFound; a null or blank message gives only the bundle text.
	 */
	static String loadString(String message ,String stringID,String resourceBundle)
	{
		// Starts empty so a missing message and a failed lookup still return a non-null string.
		String retMsg = "";
		if (message != null && !message.trim().equals(""))
		{
			// The newline separates the caller's text from the bundle text appended below.
			retMsg = message.trim() + "\n";
		}
		
		// A missing bundle or key throws MissingResourceException; it is caught, so the result is
		// then just the trimmed message line, or an empty string when no message was given.
		try
		{
			// getBundle uses the default locale, so the language of the returned text follows the
			// JVM's locale settings.
			ResourceBundle  bundle = ResourceBundle.getBundle(resourceBundle);			
			retMsg += bundle.getString(stringID);
		}
		catch(Exception e)
		{
			
		}
		return retMsg;
	}

	/**
	 * Private, so the class is used only through its static keys and the loadString helper.
	 */
	private InternalResource()
	{

	}
}
