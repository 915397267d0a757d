/*
 * Controls the compass of a scene control through native calls. It keeps only its SceneControl and
 * fetches the current scene's native handle on every call, so a scene disposed after construction
 * is still detected. A zero handle makes each method throw IllegalStateException before any native
 * code is reached.
 */
package com.torrerio.ui;

public class NavigationControl {

    private SceneControl sceneControl;

    /**
     * Package-private, so only code in this package creates instances, each tied to one
     * SceneControl.
     */
    NavigationControl(SceneControl sceneControl) {
        this.sceneControl = sceneControl;
    }

    /**
     * 设置指南针是否可见。
     *
     * @param isVisible 设置指南针是否可见。
     */
    public void setVisible(boolean isVisible) {
        long handle = InternalHandle.getHandle(this.sceneControl.getScene());
        // A handle of 0 marks a disposed scene. The message is the label sceneHandle, a newline,
        // and the localized disposed-object text.
        if (handle == 0) {
            String message = InternalRealspaceResource
                    .loadString("sceneHandle",
                            InternalRealspaceResource.HandleObjectHasBeenDisposed,
                            InternalRealspaceResource.BundleName);
            throw new IllegalStateException(message);
        }
        NavigationControlNative.jni_SetVisible(handle, isVisible);
    }

    /**
     * 指定指南针是否可见。
     *
     * @return 指定指南针是否可见。
     */
    public boolean isVisible() {

        long handle = InternalHandle.getHandle(this.sceneControl.getScene());
        if (handle == 0) {
            String message = InternalRealspaceResource
                    .loadString("sceneHandle",
                            InternalRealspaceResource.HandleObjectHasBeenDisposed,
                            InternalRealspaceResource.BundleName);
            throw new IllegalStateException(message);
        }
        return NavigationControlNative.jni_GetVisible(handle);
    }

    /**
     * 设置指南针的缩放因子。
     *
     * @param value 设置指南针的缩放因子。
     */
    public void setCompassScalingFactor(float value) {

        long handle = InternalHandle.getHandle(this.sceneControl.getScene());
        // Unlike the visibility methods, this one labels the message with its own method name.
        if (handle == 0) {
            String message = InternalRealspaceResource
                    .loadString("setCompassScalingFactor",
                            InternalRealspaceResource.HandleObjectHasBeenDisposed,
                            InternalRealspaceResource.BundleName);
            throw new IllegalStateException(message);
        }
        NavigationControlNative.jni_SetCompassScalingFactor(handle, value);
    }

}
