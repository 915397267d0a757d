/*
 * Gives this package a way to wrap a native color dictionary handle as a ColorDictionary.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.ColorDictionary;

abstract class InternalColorDict extends ColorDictionary {
	private InternalColorDict() {
	}

	public static final ColorDictionary createInstance(long handle) {
		return ColorDictionary.internalCreateInstance(handle);
	}
}
