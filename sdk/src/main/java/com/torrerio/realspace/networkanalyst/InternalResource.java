/*
 * Holds the string keys for localized error messages and the one helper that turns a key into
 * text. Callers pass one of the constants as the key, together with BundleName and the name of the
 * offending argument, to loadString. It looks the key up in the resource bundle for the default
 * locale and puts the argument name on its own line in front of the text. The setters of
 * NetworkCheckParameter3D use the result as the message of an IllegalArgumentException. A failed
 * lookup never throws; it falls back to the prefix alone.
 */
package com.torrerio.realspace.networkanalyst;

import java.util.ResourceBundle;

/**
 * Package-private, with a private constructor, so it serves only as a holder of static members for
 * other classes in this package and cannot be created from outside.
 */
class InternalResource {
	// 资源文件的基础名称
	public static final String BundleName = "networkanalyst3d_resources";
    /**
     * Each constant is a lookup key, not message text: its value must match an entry name in the
     * bundle named by BundleName, or loadString falls back to the prefix alone. Field names and
     * values differ in form, for example GlobalIndexOutOfBounds holds Global_IndexOutOfBounds, so
     * match bundle entries by value, not by field name.
     */
    public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";//指定的索引超出了边界
    public static final String GlobalEnumValueIsError = "Global_EnumValueIsError"; //枚举值错误
    public static final String GlobalPathIsNotValid = "Global_PathIsNotValid"; //指定的路径不存在。.
    public static final String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass"; //无效的枚举派生类。
    /**
     * GlobalArgumentNull is the key setNetworkDataset reports both for a null dataset and for one
     * whose native handle is 0.
     */
    public static final String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
    public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
    public static final String GlobalArgumentNull = "Global_ArgumentNull";
    public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
    public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
    
    /**
     * Keys under the Handle_ prefix; like every constant here they only become text when passed to
     * loadString with BundleName.
     */
    public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
    public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
    public static final String HandleUndisposableObject = "Handle_UndisposableObject";
    public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
    public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";
    
    
    /**
     * TransportationAnalystDatasetTypeMustBeNetwork is reused by
     * NetworkCheckParameter3D.setNetworkDataset when a dataset is not NETWORK3D, and
     * TransportationAnalystDatasetTypeMustBeTabular by setTurnDataset when a turn dataset is not
     * TABULAR.
     */
    public static final String TransportationAnalystNetworkDatasetHasNotBeenSet = "TransportationAnalyst_NetworkDatasetHasNotBeenSet";
    public static final String NetworkBuilderDatasetNameIsNotAvailabe = "NetworkBuilder_DatasetNameIsNotAvailabe";
    public static final String NetworkBuilderDatasetTypeMustBeLine = "NetworkBuilder_DatasetTypeMustBeLine";
    public static final String TrafficTransferAnalystDatasetTypeMustBeLine = "TrafficTransferAnalyst_DatasetTypeMustBeLine";
    public static final String NetworkBuilderDatasetTypeMustBePoint = "NetworkBuilder_DatasetTypeMustBePoint";
    public static final String TrafficTransferAnalystDatasetTypeMustBePoint = "TrafficTransferAnalyst_DatasetTypeMustBePoint";
    public static final String TransportationAnalystDatasetTypeMustBeNetwork = "TransportationAnalyst_DatasetTypeMustBeNetwork";
    public static final String TransportationAnalystDatasetTypeMustBeTabular = "TransportationAnalyst_DatasetTypeMustBeTabular";
    public static final String TrafficTransferAnalystDatasetTypeMustBeTabular = "TrafficTransferAnalyst_DatasetTypeMustBeTabular";
    public static final String TransportationAnalystSettingToleranceShouldGreaterThanZero = "TransportationAnalystSetting_ToleranceShouldGreaterThanZero";
    public static final String TrafficTransferAnalystLineDatasetHasNotBeenSet = "TrafficTransferAnalyst_LineDatasetHasNotBeenSet";
    public static final String TrafficTransferAnalystStopDatasetHasNotBeenSet = "TrafficTransferAnalyst_StopDatasetHasNotBeenSet";
    public static final String TrafficTransferAnalystModelDatasetHasNotBeenSet = "TrafficTransferAnalyst_ModelDatasetHasNotBeenSet";
    public static final String TrafficTransferAnalystParameterMaxTransferGuideCountShouldGreaterThanZero = "TrafficTransferAnalystParameter_MaxTransferGuideCountShouldGreaterThanZero";
    public static final String TransportationAnalystMaxWeightMustEqualsOrGreaterThanZero = "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero";
    /**
     * GlobalStringIsNullOrEmpty is the key the four ID field setters of NetworkCheckParameter3D
     * use when a value is null or becomes empty after trim, which is the same test those setters
     * run.
     */
    public static final String GlobalStringIsEmpty = "Global_StringIsEmpty";//该字符串是空串，不能有多余的空格等其它字符。
    public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";//该字符串不是有效字符串。不能为null，或者空串，去除多余空格等其它字符之后为空串也不行。
    public static final String GlobalSpecifiedNameNotExist = "Global_SpecifiedNameNotExist";//指定的名字不存在。
    public static final String GlobalSpecifiedNameAlreadyExist = "Global_SpecifiedNameAlreadyExist";//指定的名字已存在。
    public static final String GlobalArrayLengthShouldGreaterThanZero = "Global_ArrayLengthShouldGreaterThanZero";//数组的长度应该大于0

    public static final String TransportationAnalystWeightShouldGreaterThanZero = "TransportationAnalyst_WeightShouldGreaterThanZero";//权重值应大于0
    public static final String GlobalIDShouldGreaterThanZero = "Global_IDShouldGreaterThanZero";//ID应大于0
    public static final String TransportationAnalystNodeCountOrPointCountShouldGreaterThanZero = "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero";//结点数或点数应大于0
    public static final String TransportationAnalystSpecifiedWeightNameNotExist = "TransportationAnalyst_SpecifiedWeightNameNotExist";//指定的权重字段名称不存在
    public static final String TransportationAnalystWeightFieldInfoCountShouldGreaterThanZero = "TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero";//不能没有权重字段信息。
    public static final String TrafficTransferAnalystSettingWeightFieldCountShouldGreaterThanZero = "TrafficTransferAnalystSetting_WeightFieldCountShouldGreaterThanZero";
    public static final String TrafficTransferAnalystSpecifiedWeightFieldNotExist = "TrafficTransferAnalyst_SpecifiedWeightFieldNotExist";
    public static final String TransportationAnalystFacilityCountShouldGreaterThanZero = "TransportationAnalyst_FacilityCountShouldGreaterThanZero";
    public static final String NetworkBuilderStopMergeToleranceShouldGreaterThanZero = "NetworkBuilder_StopMergeToleranceShouldGreaterThanZero";
    public static final String NetworkBuilderStopSnapToleranceShouldGreaterThanZero = "NetworkBuilder_StopSnapToleranceShouldGreaterThanZero";
    public static final String NetworkBuilderStopMergeToleranceShouldGreaterThanSnapTolerance = "NetworkBuilder_StopMergeToleranceShouldGreaterThanSnapTolerance";
    /**
     * Each LoadModelNeeded key names a different analyst, so the bundle needs a separate entry for
     * every one of them even where the texts are alike.
     */
    public static final String TransportationAnalystLoadModelNeeded = "TransportationAnalyst_LoadModelNeeded";
    public static final String TrafficTransferAnalystLoadModelNeeded = "TrafficTransferAnalyst_LoadModelNeeded";
    public static final String TransportationAnalystSettingWeightFieldInfoCountShouldGreaterThanZero = "TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero";
    public static final String TransportationAnalystFindServiceAreaWeightCountShouldEqualsCenterPointCount = "TransportationAnalyst_FindServiceAreaWeightCountShouldEqualsCenterPointCount";
    public static final String TransportationAnalystTurnWeightFieldsShouldBeSet = "TransportationAnalyst_TurnWeightFieldsShouldBeSet";//不支持障碍不同的情况, 权重字段信息必须全部设置

    public static final String SupplyCentersIndexOutOfBounds = "SupplyCenters_IndexOutOfBounds";//供给中心索引超出边界
    public static final String SupplyCenterMaxWeightShouldNotBeNegative = "SupplyCenters_MaxWeightShouldNotBeNegative";
    public static final String SupplyCenterResourceValueShouldNotBeNegative = "SupplyCenter_ResourceValueShouldNotBeNegative";//资源值不应为负
    public static final String FacilityAnalystDatasetTypeMustBeNetwork = "FacilityAnalyst_DatasetTypeMustBeNetwork";
    public static final String FacilityAnalystSettingWeightFieldInfoCountShouldGreaterThanZero = "FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero";
    public static final String FacilityAnalystSettingToleranceShouldGreaterThanZero = "FacilityAnalystSetting_ToleranceShouldGreaterThanZero";
    public static final String FacilityAnalystNetworkDatasetHasNotBeenSet = "FacilityAnalyst_NetworkDatasetHasNotBeenSet";
    public static final String FacilityAnalystSpecifiedWeightNameNotExist = "FacilityAnalyst_SpecifiedWeightNameNotExist";
    public static final String FacilityAnalystLoadModelNeeded = "FacilityAnalyst_LoadModelNeeded";
    public static final String FacilityAnalystSettingFieldIsNotInNetworkDataset = "FacilityAnalystSetting_FieldIsNotInNetworkDataset";

    public static final String NetworkBuilderToleranceShouldGreaterThanZero = "NetworkBuilder_ToleranceShouldGreaterThanZero";

    public static final String TransportationAnalystLocationAnalystSupplyCentersCountShouldGreaterThanZero = "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanZero";
    public static final String TransportationAnalystLocationAnalystSupplyCentersCountShouldGreaterThanExpectedCount = "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanExpectedCount";
    public static final String TransportationAnalystLocationAnalystWeightNameNotExist = "TransportationAnalyst_LocationAnalystWeightNameNotExist";
    public static final String TransportationAnalystLocationAnalystTurnWeightFieldNotExist = "TransportationAnalyst_LocationAnalystTurnWeightFieldNotExist";
    public static final String TransportationAnalystLocationAnalystNodeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystNodeDemnadFieldNotExist";

    public static final String TransportationAnalystAllocationAnalystSupplyCentersCountShouldGreaterThanZero = "TransportationAnalyst_AllocationAnalystSupplyCentersCountShouldGreaterThanZero";
    /**
     * Its value is the same string as that of
     * TransportationAnalystLocationAnalystWeightNameNotExist, so both fields resolve to one bundle
     * entry and one message; the next field shares its value with
     * TransportationAnalystLocationAnalystTurnWeightFieldNotExist in the same way.
     */
    public static final String TransportationAnalystAllocationAnalystWeightNameNotExist = "TransportationAnalyst_LocationAnalystWeightNameNotExist";
    public static final String TransportationAnalystAllocationAnalystTurnWeightFieldNotExist = "TransportationAnalyst_LocationAnalystTurnWeightFieldNotExist";
    /**
     * These three values carry the TransportationAnalyst_LocationAnalyst prefix and the spelling
     * Demand. TransportationAnalystLocationAnalystNodeDemnadFieldNotExist keeps the spelling of
     * its field name in its value. The two are therefore distinct bundle entries, and entries must
     * be named as the values are written.
     */
    public static final String TransportationAnalysAllocationAnalystNodeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystNodeDemandFieldNotExist";
    public static final String TransportationAnalysAllocationAnalystEdgeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystEdgeDemandFieldNotExist";
    public static final String TransportationAnalysAllocationAnalystNodeAndEdgeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystNodeAndEdgeDemandFieldNotExist";
    public static final String DatasourceDatasetNameIsInvalid = "Datasource_DatasetNameIsInvalid";
    
    public static final String TransportationAnalystFindLinesDatasetTypeMustBePoint = "TransportationAnalyst_FindLinesDatasetTypeMustBePoint";
    public static final String TransportationAnalystFindStopsDatasetTypeMustBeLine = "TransportationAnalyst_FindStopsDatasetTypeMustBeLine";
    
    
    
    public static final String TransportationAnalystSettingFieldIsNotInNetworkDataset = "TransportationAnalystSetting_FieldIsNotInNetworkDataset";
    
    public static final String TransportationAnalystSettingFieldIsNotInTurnDataset = "TransportationAnalystSetting_FieldIsNotInTurnDataset";
    public static final String TrafficTransferAnalystSettingSnapToleranceShouldNotBeNegative = "TrafficTransferAnalystSetting_SnapToleranceShouldNotBeNegative";
    public static final String TrafficTransferAnalystSettingMergeToleranceShouldNotBeNegative = "TrafficTransferAnalystSetting_MergeToleranceShouldNotBeNegative";
    public static final String TrafficTransferAnalystSettingWalkingToleranceShouldNotBeNegative = "TrafficTransferAnalystSetting_WalkingToleranceShouldNotBeNegative";
    
    public static final String TransferGuideItemWithoutStartStopInfoWhenWalking = "TransferGuideItem_WithoutStartStopInfoWhenWalking";
    public static final String TransferGuideItemWithoutEndStopInfoWhenWalking = "TransferGuideItem_WithoutEndStopInfoWhenWalking";
    public static final String TransferGuideItemWithoutStartLineInfoWhenWalking = "TransferGuideItem_WithoutLineInfoWhenWalking";
    public static final String TransferGuideItemWithoutStartStartIndexWhenWalking = "TransferGuideItem_WithoutStartIndexInfoWhenWalking";
    public static final String TransferGuideItemWithoutEndIndexWhenWalking = "TransferGuideItem_WithoutEndIndexWhenWalking";
    public static final String TransferGuideItemWithoutPassStopCountWhenWalking = "TransferGuideItem_WithoutPassStopCountWhenWalking";
    
    
    
    
    /**
     * Two keys for facility network directions and hierarchies when the source ID and sink ID
     * inputs are both null.
     */
    public static final String NetworkBuilderBuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull = "NetworkBuilder_BuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull";
    public static final String NetworkBuilderBuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull = "NetworkBuilder_BuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull";
    public static final String NetworkBuilderDatasetNameLengthMoreThanThirty = "NetworkBuilder_DatasetNameNameLengthMoreThanThirty";
    public static final String NetworkBuilderCreateTurnTableDatasetTypeMustBeNetwork = "NetworkBuilder_CreateTurnTableDatasetTypeMustBeNetwor";
    
    public static final String TransportationAnalystLocationAnalystExceptCentersShouldNotBeNegative ="TransportationAnalyst_LocationAnalystExceptCentersShouldNotBeNegative";
    
    public static final String FieldTypeUnSupport = "FieldType_UnSupport";
	public static final String NetworkBuilderDatasetTypeMustBeLine3D = "NetworkBuilder_DatasetTypeMustBeLine3D";
	public static final String NetworkBuilderDatasetTypeMustBePoint3D = "NetworkBuilder_DatasetTypeMustBePoint3D";
    /**
     * The last three values have no prefix or underscore, unlike the keys above, so their bundle
     * entries are named exactly as the values.
     */
    public static final String DatasetFieldNameIsInvalid = "DatasetFieldNameIsInvalid";
    public static final String ProjectionNotSame = "ProjectionNotSame";
    public static final String WeightFieldInvalid = "WeightFieldInvalid";
	/**
	 * Empty and private, so the class is never instantiated from outside; all use goes through
	 * static members.
	 */
	private InternalResource(){
		
	}
	
	/**
	 * 加载本地语言资源
	* @param message 提示消息
	* @param key 资源字段
	* @param baseBundleName 资源文件的基础名称
	* @return 提示消息与资源字符串的组合
	 */
	static String loadString(String message, String key, String baseBundleName) {
		// Starts empty so that a null or blank message yields only the bundle text, with no
		// leading newline.
		String tmpMessage = "";
		// The prefix is trimmed and followed by a newline. Message "value" with a found key gives
		// "value", a newline, then the bundle text. Message "  " counts as blank and adds nothing.
		if (message != null && !message.trim().equals(""))
			tmpMessage = message.trim() + "\n";
		// Loading the bundle and looking up the key share one try block. A missing bundle, a
		// missing key, a null key or a non-string entry therefore all end in the catch instead of
		// reaching the caller.
		try {
			// getBundle with only a base name resolves against the default locale, falling back
			// through the standard candidate chain to the base bundle, and repeated calls are
			// served from the ResourceBundle cache.
			ResourceBundle bundle = ResourceBundle.getBundle(baseBundleName);
			return (tmpMessage + bundle.getString(key));
		} catch (Exception e) {
			// Returns only the prefix: "value" plus a newline when the key is absent, or an empty
			// string when the message was blank too, so callers always get a non-null string.
			return tmpMessage;
		}
	}

}
