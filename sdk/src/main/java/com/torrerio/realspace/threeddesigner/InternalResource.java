/*
 * Builds localized error messages from an optional method-name prefix and a resource key.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ResourceBundle;

class InternalResource {

	private InternalResource() {
		// This constructor prevent initialization directly
	}

	static String loadString(String strPrefix, String strResID,
			String resFileBaseName) {
		String strInfo = "";
		// A prefix of " setHeading " gives "setHeading" plus a newline; a null or blank prefix
		// adds nothing.
		if (strPrefix != null && !strPrefix.trim().equals("")) {
			strInfo = strPrefix.trim() + "\n";
		}
		// If the bundle or key cannot be loaded, the result is just the prefix part, or "" when
		// there is no prefix.
		try {
			ResourceBundle resource = ResourceBundle.getBundle(resFileBaseName);
			strInfo += resource.getString(strResID);
		} catch (Exception e) {
			// eat it
		}
		return strInfo;
	}
}
