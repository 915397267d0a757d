/*
 * Holds resource-bundle keys for this package's messages and builds messages from them. Callers
 * pass a context label, one of the key constants and BundleName to loadString. It puts the trimmed
 * label on its own line and appends the localized text. A missing bundle or key is swallowed, so
 * callers always get a non-null string, possibly holding only the label or nothing.
 */
package com.torrerio.ui;

import java.util.ResourceBundle;

class InternalRealspaceResource {
    /**
 * @private dynamic
 */
    public static final String BundleName = "ui_realspace_resources";

    /**
     * Each constant is a lookup key into the bundle named by BundleName, not the message text.
     * Changing a value breaks the lookup unless the bundle's entries change with it.
     */
    public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
    public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
    public static final String GlobalArgumentNull = "Global_ArgumentNull";
    public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
    public static final String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass";

    public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
    public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
    public static final String HandleUndisposableObject = "Handle_UndisposableObject";
    public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
    public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";
    public static final String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
    public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
    public static final String GlobalInvalidConstructorArgument = "Global_InvalidConstructorArgument";

    /**
	* @private dynamic
	* 栅格平滑系数必须为非负数
	*/
    public static final String VectorlizationSettingSmoothnessShouldBePositive = "VectorlizationSetting_SmoothnessShouldBePositive";

    /**
	* @private dynamic
	* 栅格过滤器必须为非负数
	*/
    public static final String VectorlizationSettingFilterShouldBePositive = "VectorlizationSetting_FilterShouldBePositive";

    /**
	* @private dynamic
	* 该类型图层不支持栅格/矢量化
	*/
    public static final String VectorlizationSettingUnsupprotLayer = "VectorlizationSetting_UnsupprotLayer";

    /**
	* @private dynamic
	* 参数必须大于0
	*/
    public static final String GlobalArgumentShouldMoreThanZero = "Global_ArgumentShouldMoreThanZero";

    /**
     *@private dynamic
     */
    public static final String SceneControlShouldBeShowingOnTheScreen = "SceneControl_ShouldBeShowingOnTheScreen";

    /**
     *@private
     */
    public static final String NLat = "North_Latitude";
    public static final String SLat = "South_Latitude";
    public static final String ELong = "East_Longtitude";
    public static final String WLong = "West_Latitude";
    public static final String Altitude = "Altitude";
    public static final String CameraAltitude = "Camera_Altitude";
    //end

    /**
     * @private dynamic
     */
    public static final String ArcticCircle = "Arctic_Circle";
    public static final String TropicOfCancer = "Tropic_OfCancer";
    public static final String Equator = "Equator";
    public static final String TropicOfCapricorn = "Tropic_OfCapricorn";
    public static final String AntarcticCircle = "Antarctic_Circle";
    public static final String PrimeMeridian = "PrimeMeridian";
    public static final String Antimeridian = "Antimeridian";


    /**
 * @private dynamic
 */
    public static final String Layer3DIsNotInScene = "Layer3D_IsNotInScene";
    /**
     * The private constructor keeps this a static-only holder.
     */
    private InternalRealspaceResource() {
    }

    /**
     * For example, loadString with the label sceneHandle, HandleObjectHasBeenDisposed and
     * BundleName gives sceneHandle, a newline, then the bundle text for
     * Handle_ObjectHasBeenDisposed. With a null or blank label it gives only that text. If the
     * lookup fails it gives sceneHandle and a newline, or an empty string when there is no label.
     */
    static String loadString(String keyMark, String key, String sBundleName) {
        String value = "";
        // Whitespace-only labels count as blank, so no lone newline is emitted.
        if (keyMark != null && !keyMark.trim().equals("")) {
            value = keyMark.trim() + "\n";
        }
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(sBundleName);
            // A MissingResourceException from getBundle or getString, like any other exception,
            // ends up in the catch below and leaves only the prefix.
            value = value + bundle.getString(key);
        } catch (Exception ex) {
            // 资源缺失时只返回前缀
        }
        return value;
    }

}
