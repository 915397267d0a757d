/*
 * Declares the native methods behind the scene control. They create and delete the native control
 * for an AWT component, render and resize it, and forward mouse, key and focus input. Others get
 * or set the navigation switches, status bar visibility, current action and sub-action, editable
 * layer and pan datum plane. Every method other than jni_New takes a long handle for the native
 * control it acts on. The private constructor keeps the class from being instantiated.
 */
package com.torrerio.ui;

import java.awt.Component;

class SceneControlNative {


	private SceneControlNative() {
	}
	
	/**
	 * Takes the AWT component and returns a long handle for the new native control.
	 */
	public static native long jni_New(Component control);
	public static native void jni_Delete(long handle);
	public static native void jni_Reset(long handle, String scripName,String[] malResourcePath);
	public static native void jni_Render(Component control, long handle);
	public static native void jni_OnSize(long handle, int cx, int cy);
	//事件
	public static native void jni_OnMouseWheelMoved(long handle, int nFlags,int zDelta, int zPosition);
	public static native void jni_OnLButtonUp(long handle, int nFlags,int x, int y);
	public static native void jni_OnRButtonUp(long handle, int nFlags,int x, int y);
	public static native void jni_OnLButtonDown(long handle, int nFlags,int x, int y);
	public static native void jni_OnRButtonDown(long handle, int nFlags,int x, int y);
	public static native void jni_OnMiddleMouseDown(long handle, int x, int y);
	public static native void jni_OnMiddleMouseUp(long handle, int x, int y);
	public static native void jni_OnMouseMove(long handle, int nFlags,int x, int y);
	public static native void jni_OnKeyDown(long handle, int nChar, int keyData);
	public static native void jni_OnKeyUp(long handle, int nChar, int keyData);
	
	public static native boolean jni_GetKeyboardNavigationEnabled(long handle);
	public static native void jni_SetKeyboardNavigationEnabled(long handle,boolean keyboardNavigationEnabled);
	public static native boolean jni_GetMouseNavigationEnabled(long handle);
	public static native void jni_SetMouseNavigationEnabled(long handle,boolean mouseNavigationEnabled);
	
	public static native boolean jni_GetIsStatusBarVisible(long handle);
	public static native void jni_SetIsStatusBarVisible(long handle,boolean isStatusBarVisible);
	
	/**
	 * Besides the control handle this takes a dependency configuration string, and it returns a
	 * long scene handle.
	 */
	public static native long jni_GetScene(long handle,String dependencyConfig);
	
	public static native int jni_GetAction(long handle);
	public static native void jni_SetAction(long handle, int actionName);
	
	public static native long jni_GetNavigationControl(long handle);

	public static native void jni_SetNavigationControl(long handle, long navigationControlHandle);
	
	public static native long jni_GetCameraState(long handle,long cameraHandle);
	
	public static native int jni_GetSubAction(long handle);
	public static native void jni_SetSubAction(long handle, int subAction);
	
	public static native void jni_GetFocus(long handle);
	public static native void jni_LostFocus(long handle);

	public static native void jni_SetActiveEditableLayer(long handle, long layerHandle);
	/**
	 * The setter takes a layer handle, but this getter returns a String.
	 */
	public static native String jni_GetActiveEditableLayer(long handle);
	
	public static native void jni_OnLButtonDblClick(long handle, int x, int y);
	public static native void jni_OnRButtonDblClick(long handle, int x, int y);
	
	/**
	 * The pan datum plane is passed as a double in both directions.
	 */
	public static native double jni_GetPanDatumPlane(long handle);
	public static native void jni_SetPanDatumPlane(long handle, double panDatumPlane);

}
