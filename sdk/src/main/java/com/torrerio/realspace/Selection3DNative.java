/*
 * Static JNI binding that returns the object count of a native selection.
 */
package com.torrerio.realspace;

class Selection3DNative {
	private Selection3DNative() {
	}

	public native static int jni_GetCount(long instance);
}
