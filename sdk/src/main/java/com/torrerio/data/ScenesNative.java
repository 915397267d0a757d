/*
 * Native lookups on a workspace handle: a scene's index from its name, and that scene's XML from
 * its index.
 */
package com.torrerio.data;

class ScenesNative {
	private ScenesNative() {
	}

	public native static int jni_IndexOf(long workspace, String name);

	public native static String jni_GetSceneXML(long workspace, int index);
}
