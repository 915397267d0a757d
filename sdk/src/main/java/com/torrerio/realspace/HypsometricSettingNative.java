/*
 * Static native calls that create and delete a settings handle, set the analysis and display modes
 * as int codes, and reset from a source handle.
 */
package com.torrerio.realspace;

class HypsometricSettingNative {
	private HypsometricSettingNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static void jni_SetAnalysisMode(long handle, int value);

	public native static void jni_SetDisplayMode(long handle, int value);

	public native static void jni_ResetHypsometric(long handle, long sourceHandle);
}
