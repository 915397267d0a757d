/*
 * Declares the static native entry points that Theme3DCustom calls: one to create a native theme,
 * one to clone it, one to delete it, and a get and set pair for each of twenty string expressions.
 * Every call names its target by a long handle, and setters take the new value first and the
 * handle second. The class is package-private and has a private constructor, so it only holds
 * these functions for classes in the same package.
 */
package com.torrerio.realspace;

class Theme3DCustomNative
{
	/**
	 * Prevents instances; every member is static.
	 */
	private Theme3DCustomNative() {};

	/**
	 * Returns the handle of a newly created native theme, which the no-argument constructor adopts
	 * as owned and disposable.
	 */
	public static native long jni_New();

	/**
	 * Takes the source's handle and returns the handle the copy constructor wraps; the caller has
	 * already rejected a zero source handle.
	 */
	public static native long jni_Clone(long handle);

	/**
	 * Theme3DCustom calls this only from dispose, only for a disposable instance, and only with a
	 * nonzero handle.
	 */
	public static native void jni_Delete(long handle);

	/**
	 * None of these declarations checks its handle; the zero-handle guard lives in the
	 * Theme3DCustom accessors that call them.
	 */
	public static native String jni_GetAltitudeModeExpression(long handle);

	/**
	 * Setters put the string before the handle, the reverse of the getters' single handle
	 * argument, so callers must keep this order.
	 */
	public static native void jni_SetAltitudeModeExpression(String value, long handle);

	public static native String jni_GetExtendedHeightExpression(long handle);

	public static native void jni_SetExtendedHeightExpression(String value, long handle);

	public static native String jni_GetBottomAltitudeExpression(long handle);

	public static native void jni_SetBottomAltitudeExpression(String value, long handle);

	public static native String jni_GetBillboardModeExpression(long handle);

	public static native void jni_SetBillboardModeExpression(String value, long handle);

	public static native String jni_GetMarkerSymbolIDExpression(long handle);

	public static native void jni_SetMarkerSymbolIDExpression(String value, long handle);

	public static native String jni_GetMarkerFileExpression(long handle);

	public static native void jni_SetMarkerFileExpression(String value, long handle);

	public static native String jni_GetMarkerScaleExpression(long handle);

	public static native void jni_SetMarkerScaleExpression(String value, long handle);

	public static native String jni_GetMarkerColorExpression(long handle);

	public static native void jni_SetMarkerColorExpression(String value, long handle);

	public static native String jni_GetMarker3DScaleXExpression(long handle);

	public static native void jni_SetMarker3DScaleXExpression(String value, long handle);

	public static native String jni_GetMarker3DScaleYExpression(long handle);

	public static native void jni_SetMarker3DScaleYExpression(String value, long handle);

	public static native String jni_GetMarker3DScaleZExpression(long handle);

	public static native void jni_SetMarker3DScaleZExpression(String value, long handle);

	public static native String jni_GetMarker3DRotateXExpression(long handle);

	public static native void jni_SetMarker3DRotateXExpression(String value, long handle);

	public static native String jni_GetMarker3DRotateYExpression(long handle);

	public static native void jni_SetMarker3DRotateYExpression(String value, long handle);

	public static native String jni_GetMarker3DRotateZExpression(long handle);

	public static native void jni_SetMarker3DRotateZExpression(String value, long handle);

	public static native String jni_GetLineSymbolIDExpression(long handle);

	public static native void jni_SetLineSymbolIDExpression(String value, long handle);

	public static native String jni_GetLineWidthExpression(long handle);

	public static native void jni_SetLineWidthExpression(String value, long handle);

	public static native String jni_GetLineColorExpression(long handle);

	public static native void jni_SetLineColorExpression(String value, long handle);

	public static native String jni_GetFillSymbolIDExpression(long handle);

	public static native void jni_SetFillSymbolIDExpression(String value, long handle);

	public static native String jni_GetFillModeExpression(long handle);

	public static native void jni_SetFillModeExpression(String value, long handle);

	public static native String jni_GetFillForeColorExpression(long handle);

	public static native void jni_SetFillForeColorExpression(String value, long handle);

}
