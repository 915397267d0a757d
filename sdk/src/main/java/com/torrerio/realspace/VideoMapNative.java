/*
 * Declares static native entry points, each taking a long handle as its first argument except
 * jni_New, which takes a name and returns a long. The class holds no fields, so all state lives on
 * the native side. Callers pass the handle on every call, and the get/set pairs (heading, pitch,
 * roll, visibility, receive-data flag, min/max height fields) read and write values kept there.
 */
package com.torrerio.realspace;

public class VideoMapNative
{
	/**
	 * Private empty constructor keeps the class from being instantiated, so every use goes through
	 * the static methods.
	 */
	private VideoMapNative()
	{
	}

	public static native void jni_setVideoParametersMode(long handle, int lvideoparameterMode);

	/**
	 * Position, heading, pitch, both fields of view and all array arguments travel in one call, so
	 * a caller changing any one of them must still supply every other value.
	 */
	public static native void jni_UpdatePinHoleParameters(long handle, double position_x, double position_y,
			double position_z, double heading, double pitch, double horizontalfov, double verticalfov, double[] m, double[] uVertexs, double[] uFaces, double width, double height, double focusDistance, double strength, double L, double sStart, double sEnd, double[] earthRadius, double[] originCenter, double[] originMatrix);
	
	public static native void jni_UpdateHomographyParameters(long handle, double[] rectCoord, double[] imgeCoord, double[] centerDir, double[] uVertexs, double[] uFaces, double[] m_normalMatrix);
	public static native void jni_UpdateVideoBounds(long handle, double[] bounds, double[] earthRadius);
	public static native void jni_SetMinMaxAltitude(long handle, double minAltitude, double maxAltitude);

	public static native double jni_GetMinHeight(long handle);
	public static native double jni_GetMaxHeight(long handle);
	public static native void jni_setMaxHeightFieldActive(long handle, boolean value);
	public static native boolean jni_isMaxHeightFieldActive(long handle);
	public static native void jni_setMinHeightFieldActive(long handle, boolean value);
	public static native boolean jni_isMinHeightFieldActive(long handle);
	public static native void jni_setMaxHeightField(long handle, String value);
	public static native void jni_setMinHeightField(long handle, String value);
	
	public static native String jni_getMaxHeightField(long handle);
	public static native String jni_getMinHeightField(long handle);
	
	/**
	 * Parses settings from an XML string plus a workspace path. The boolean result carries the
	 * native outcome, and the trailing long passes a second handle.
	 */
	public static native boolean jni_FromXML(long handle, String xmlNode, String workspacePath, long parent);
	public static native void jni_setActiveVideo(long handle, int videoparameterMode);
	
	public static native int jni_getActiveVideo(long handle);
	
	public static native void jni_UpdateVideoValidBounds(long handle, double[] validBounds,double[] validBounds_, int isValidRect);
	public static native void jni_UpdateSpatialRegion(long handle, double[] bounds, double[] geoBounds, int type);
	/**
	 * Only method here without a handle parameter; it takes a name and returns a long.
	 */
	public static native long jni_New(String name);

	public static native void jni_SetPosition(long handle, double dx, double dy, double dz);

	public static native double jni_GetHeading(long handle);

	public static native void jni_SetHeading(long handle, double targetHeading);

	public static native double jni_GetPitch(long handle);

	public static native void jni_SetPitch(long handle, double pitch);

	public static native void jni_SetHorizontalFov(long handle, double horFov);

	public static native void jni_SetVerticalFov(long handle, double verticalFov);

	public static native boolean jni_Build(long handle, long imageHandle);

	public static native void jni_Clear(long handle, long imageHandle);

	/**
	 * Raw pixel bytes go with width, height and a format code as separate arguments, and nothing
	 * on the Java side checks the array length against them.
	 */
	public static native void jni_SetImage(long handle, byte[] pixels, int width, int height, int format);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsVisible(long handle);

	public static native void jni_SetIsVisble(long handle, boolean isVisible);

	public static native double jni_GetRoll(long handle);

	public static native void jni_SetRoll(long handle, double roll);

	public static native boolean jni_IsReceiveData(long handle);

	public static native void jni_SetReceiveData(long handle, boolean isReceiveData);

}
