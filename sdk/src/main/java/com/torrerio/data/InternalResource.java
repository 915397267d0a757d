/*
 * Builds localized error messages by prefixing an optional context word to a text looked up in a
 * resource bundle.
 */
package com.torrerio.data;

import java.util.ResourceBundle;

class InternalResource {
	// 资源文件的基础名称
	static final String BundleName = "data_resources";
	static final String GlobalArgumentNull = "Global_ArgumentNull";
	static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
	static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";

	private InternalResource() {
	}

	static String loadString(String message, String key, String baseBundleName) {
		String tmpMessage = "";
		// A nonblank message becomes a trimmed prefix followed by a line break. For example,
		// "points" comes before the bundle text on its own line.
		if (message != null && !message.trim().equals(""))
			tmpMessage = message.trim() + "\n";
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(baseBundleName);
			return (tmpMessage + bundle.getString(key));
		} catch (Exception e) {
			return tmpMessage;
		}
	}
}
