/*
 * Holds resource keys for messages and labels, and builds message text from the
 * ui_realspace_resources bundle. loadString puts an optional argument name on its own line before
 * the message it looks up by key. Callers such as NavigationControl pass the resulting text to
 * exception constructors.
 */
package com.torrerio.ui;

import java.util.ResourceBundle;

class InternalRealspaceResource {
	/**
	 * Base name given to ResourceBundle.getBundle; the key constants in this class are looked up
	 * in this bundle.
	 */
	public static final String BundleName = "ui_realspace_resources";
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
	public static final String VectorlizationSettingSmoothnessShouldBePositive = "VectorlizationSetting_SmoothnessShouldBePositive";
	public static final String VectorlizationSettingFilterShouldBePositive = "VectorlizationSetting_FilterShouldBePositive";
	public static final String VectorlizationSettingUnsupprotLayer = "VectorlizationSetting_UnsupprotLayer";
	public static final String GlobalArgumentShouldMoreThanZero = "Global_ArgumentShouldMoreThanZero";
	public static final String SceneControlShouldBeShowingOnTheScreen = "SceneControl_ShouldBeShowingOnTheScreen";

	public static final String NLat = "North_Latitude";
	public static final String SLat = "South_Latitude";
	public static final String ELong = "East_Longtitude";
	public static final String WLong = "West_Latitude";
	public static final String Altitude = "Altitude";
	public static final String CameraAltitude = "Camera_Altitude";
	public static final String ArcticCircle = "Arctic_Circle";
	public static final String TropicOfCancer = "Tropic_OfCancer";
	public static final String Equator = "Equator";
	public static final String TropicOfCapricorn = "Tropic_OfCapricorn";
	public static final String AntarcticCircle = "Antarctic_Circle";
	public static final String PrimeMeridian = "PrimeMeridian";
	public static final String Antimeridian = "Antimeridian";
	public static final String Layer3DIsNotInScene = "Layer3D_IsNotInScene";

	private InternalRealspaceResource() {

	}

	/**
	 * argName may be null or blank, stringName is the key to look up, and resourceBundle is the
	 * bundle base name.
	 */
	static String loadString(String argName, String stringName,
			String resourceBundle) {
		String text = "";
		// A null or whitespace-only argName adds nothing. Otherwise the trimmed name plus a
		// newline starts the text, so " sceneHandle " yields "sceneHandle" and a line break before
		// the message.
		if (null != argName && !argName.trim().equals("")) {
			argName = argName.trim();
			text = argName + "\n";
		}
		// getBundle with only a base name uses the default locale. Because the catch below
		// swallows every Exception, a lookup failure never reaches the caller.
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(resourceBundle);
			String msg = bundle.getString(stringName);
			text = text + msg;

		} catch (Exception e) {
			// a missing bundle or key leaves only the argument name
		}
		// If both the argument name and the lookup are missing, the result is an empty string, not
		// null.
		return text;
	}

}
