/*
 * Builds error messages for this package from a resource bundle, using the key constants below.
 */
package com.torrerio.realspace.threeddesigner.street;

import java.util.ResourceBundle;

class InternalResource {
	
	private InternalResource() {
		// This constructor prevent initialization directly
	}
	
	/**
	 * Joins the trimmed prefix and a newline with the bundle text for strResID, so prefix
	 * "setWidth" gives "setWidth\n" followed by that text. A null or blank prefix is left out. If
	 * the bundle or key cannot be loaded, only the prefix part is returned.
	 */
	static String loadString(String strPrefix, String strResID,
			String resFileBaseName) {
		String strInfo = "";
		if (strPrefix != null && !strPrefix.trim().equals("")) {
			strInfo = strPrefix.trim() + "\n";
		}
		try {
			ResourceBundle resource = ResourceBundle.getBundle(resFileBaseName);
			strInfo += resource.getString(strResID);
		} catch (Exception e) {
			// eat it
		}
		return strInfo;
	}
	
	public static final String BundleName = "ThreeDDesigner_resources";

	public static final String Global_ArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
	public static final String GlobalArgumentNull = "Global_ArgumentNull";
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
}
