/*
 * Static JNI bindings for a native scene control. Some calls take an instance handle, while others
 * act with no handle at all: DPI, window surface, asset manager, resizing, frame rendering and
 * touch input. The bindings cover creation and deletion, saving and restoring the window, render
 * start and stop, actions, navigation and status-bar visibility, and AR camera, plane and anchor
 * input.
 */
package com.torrerio.realspace;

import android.content.res.AssetManager;
import android.view.Surface;

class SceneControlNative {
	private SceneControlNative() {
	}

	/**
	 * These three calls take no instance handle; they hand the native side the display DPI, the
	 * drawing surface and the asset manager.
	 */
	public native static void jni_SetDpi(int dpi);

	public native static void jni_SetWindow(Surface surface);

	public native static void jni_SetAssetManager(AssetManager assetManager);

	/**
	 * Creation receives the Java SceneControl object itself along with a scene type, and returns
	 * the new instance handle.
	 */
	public native static long jni_New(SceneControl sceneControl, int sceneType);

	public native static long jni_ReNew(SceneControl sceneControl);

	public native static void jni_Delete(long instance);

	/**
	 * Window restore takes the string form produced by jni_SaveWindow and no instance handle.
	 */
	public native static void jni_ResetWindow(String sceneInfo);

	public native static String jni_SaveWindow(long instance);

	public native static void jni_OnSize(int width, int height);

	public native static void jni_StartRender(long instance);

	public native static void jni_StopRender(long instance);

	public native static void jni_RenderFrame();

	public native static long jni_GetScene(long instance);

	public native static int jni_GetAction(long instance);

	public native static void jni_SetAction(long instance, int action);

	public native static boolean jni_IsNavigationControlVisible(long instance);

	public native static void jni_SetNavigationControlVisible(long instance, boolean value);

	public native static boolean jni_GetIsStatusBarVisible(long instance);

	public native static void jni_SetIsStatusBarVisible(long instance, boolean value);

	/**
	 * Touch callbacks take screen coordinates only, one point or two points, and no instance
	 * handle.
	 */
	public native static void jni_OnOneFingerTouchDown(int x, int y);

	public native static void jni_OnOneFingerTouchMove(int x, int y);

	public native static void jni_OnOneFingerTouchUp(int x, int y);

	public native static void jni_OnTwoFingerTouchDown(int x1, int y1, int x2, int y2);

	public native static void jni_OnTwoFingerTouchMove(int x1, int y1, int x2, int y2);

	public native static void jni_OnTwoFingerTouchUp(int x1, int y1, int x2, int y2);

	public native static int jni_GetTextureID(long instance);

	public native static void jni_StartARRender(long instance, boolean value);

	/**
	 * AR camera projection and view are each passed as a double array matrix.
	 */
	public native static void jni_SetARCameraProj(long instance, double[] matrix);

	public native static void jni_SetARCameraView(long instance, double[] matrix);

	/**
	 * Takes the same arguments that PlaneRenderer passes to SceneControl.setARPlane: parallel x
	 * and y vertex arrays, a 16-element centre matrix, the plane number, an RGBA colour,
	 * visibility and a 3-float normal.
	 */
	public native static void jni_SetARPlane(long instance, double[] vectX, double[] vectY, double[] matrix,
			int currentPlane, double[] planeColor, boolean visible, float[] normal);

	public native static void jni_AddARAnchorMatrix(long instance, double[] matrix);
}
