/*
 * Declares the native entry points behind the scene control, as static methods on a class that
 * cannot be instantiated. jni_New takes the AWT component and returns a long handle. Almost every
 * other method takes a long handle as its first argument; jni_Render and jni_ReSetHWND take the
 * component first. Input events, resizing, navigation flags, the action and sub-action, snapping,
 * the editable layer, the camera zoom and touch input all pass through here.
 */
package com.torrerio.ui;

class SceneControlNative {
    private SceneControlNative() {
    }

    /**
     * The int argument and the returned long are plain numbers. Nothing on the Java side validates
     * the handles that later calls receive.
     */
    public static native long jni_New(java.awt.Component sceneControl, int bitmap);

    public static native void jni_Delete(long handle);

    public static native void jni_Reset(long handle, String path, String[] lpList);

    public static native void jni_Render(java.awt.Component comp, long handle);

    public static native void jni_OnSize(long handle, int w, int h);

    /**
     * The wheel call carries a rotation delta, and the button-up, button-down and move calls carry
     * a virtualKeys int. The middle-button and double-click calls take only x and y.
     */
    public static native void jni_OnMouseWheelMoved(long handle, int x, int y, int rotateDelta);

    public static native void jni_OnLButtonUp(long handle, int x, int y, int virtualKeys);

    public static native void jni_OnRButtonUp(long handle, int x, int y, int virtualKeys);

    public static native void jni_OnLButtonDown(long handle, int x, int y, int virtualKeys);

    public static native void jni_OnRButtonDown(long handle, int x, int y, int virtualKeys);

    public static native void jni_OnMiddleMouseDown(long handle, int x, int y);

    public static native void jni_OnMiddleMouseUp(long handle, int x, int y);

    public static native void jni_OnMouseMove(long handle, int x, int y, int virtualKeys);

    /**
     * Key calls take a virtual key code and a separate flag int.
     */
    public static native void jni_OnKeyDown(long handle, int virtualKey, int flag);

    public static native void jni_OnKeyUp(long handle, int virtualKey, int flag);

    public static native boolean jni_GetKeyboardNavigationEnabled(long handle);

    public static native void jni_SetKeyboardNavigationEnabled(long handle, boolean flag);

    public static native boolean jni_GetMouseNavigationEnabled(long handle);

    public static native void jni_SetMouseNavigationEnabled(long handle, boolean flag);

    public static native boolean jni_GetIsStatusBarVisible(long handle);

    public static native void jni_SetIsStatusBarVisible(long handle, boolean flag);

    public static native boolean jni_GetIsFPSVisible(long handle);

    public static native void jni_SetIsFPSVisible(long handle, boolean flag);

    public static native long jni_GetScene(long handle, String sceneName);

    public static native int jni_GetAction(long handle);

    /**
     * The action and the mouse buttons travel as plain ints, so Enum constants must be turned into
     * numbers before this call.
     */
    public static native void jni_SetAction(long handle, int action, int mouseButtons);

    public static native long jni_GetNavigationControl(long handle);

    public static native void jni_SetNavigationControl(long handle, long navigationControlHandle);

    public static native long jni_GetCameraState(long handle, long cameraHandle);

    public static native int jni_GetSubAction(long handle);

    public static native void jni_SetSubAction(long handle, int subAction);

    public static native void jni_GetFocus(long handle);

    public static native void jni_LostFocus(long handle);

    public static native void jni_SetActiveEditableLayer(long handle, long layerHandle);

    /**
     * This getter returns a String while jni_SetActiveEditableLayer takes a layer handle, so the
     * two do not round-trip by type.
     */
    public static native String jni_GetActiveEditableLayer(long handle);

    public static native void jni_OnLButtonDblClick(long handle, int x, int y);

    public static native void jni_OnRButtonDblClick(long handle, int x, int y);

    public static native double jni_GetPanDatumPlane(long handle);

    public static native void jni_SetPanDatumPlane(long handle, double height);

    /**
     * The drawing mode, data, layer and style arrive as an int and three handles plus a tag
     * string. The matching getter returns a String and takes a long array.
     */
    public static native void jni_SetActionGraphicObject3D(long handle, int drawMode, long dataHandle, long layerHandle, long styleHandle, String szTag);

    public static native String jni_GetActionGraphicObject3D(long handle, long[] styleHandle);

    public static native void jni_ReSetHWND(java.awt.Component comp, long windowHandle);

    public static native boolean jni_IsDynamicSelection(long handle);

    public static native void jni_SetDynamicSelection(long handle, boolean isDynamicSelection);

    public static native boolean jni_IsStatusBarShowAltitude(long handle);

    public static native void jni_SetStatusBarShowAltitude(long handle, boolean isStatusBarShowAltitude);

    /**
     * The setter takes a mode int and a boolean, while jni_GetSnapMode returns a single int.
     */
    public static native void jni_SetSnapMode(long handle, int snapMode, boolean flag);

    public static native int jni_GetSnapMode(long handle);

    public static native void jni_SetAlwaysActive(long handle, boolean isAlwaysActive);

    public static native int jni_GetLayerIDUnit(long handle);

    public static native void jni_SetLayerIDUnit(long handle, int layerIDUnit);

    public static native void jni_SetCameraZoomFactor(long handle, double zoomFactor);

    public static native double jni_GetCameraZoomFactor(long handle);

    /**
     * Each touch call takes a touch id, with the x and y coordinates passed as separate double
     * arrays.
     */
    public static native void jni_TouchDown(long handle, int id, double[] x, double[] y);

    public static native void jni_TouchMove(long handle, int id, double[] x, double[] y);

    public static native void jni_TouchUp(long handle, int id, double[] x, double[] y);

}
