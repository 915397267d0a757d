/*
 * Lets this package call the static createInstance and changeHandle of Colors by forwarding
 * arguments unchanged; the private constructor prevents instances.
 */
package com.torrerio.realspace;

import com.torrerio.data.Colors;

class InternalColors extends Colors {
	private InternalColors() {
	}

	public static Colors createInstance(long handle, boolean isDisposable) {
		return Colors.createInstance(handle, isDisposable);
	}

	public static void changeHandle(Colors colors, long handle) {
		Colors.changeHandle(colors, handle);
	}
}
