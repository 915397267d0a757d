/*
 * Shows, hides and reports the visibility of a scene's navigation control by handing the scene's
 * native handle to NavigationControlNative. Each call fetches the handle from the owning
 * SceneControl's current scene.
 */
package com.torrerio.ui;

/**
 * NavigationControl类用于实现场景控件的导航功能，包括显示导航器控件、设置显示状态以及获取显示状态.
 */
public class NavigationControl {
	private SceneControl sceneControl;

	NavigationControl(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	/**
	 * 设置导航控件显示状态.
	 *
	 * @param visible 导航控件显示状态,true表示显示控件,false表示隐藏控件.
	 */
	public void setVisible(boolean visible) {
		long handle = InternalHandle.getHandle(sceneControl.getScene());

		// A handle of 0 means the scene has no live native object. The method throws
		// IllegalStateException with the localized disposed-object message instead of passing 0 to
		// native code.
		if (handle == 0) {
			String message = InternalRealspaceResource.loadString(
					"sceneHandle",
					InternalRealspaceResource.HandleObjectHasBeenDisposed,
					InternalRealspaceResource.BundleName);
			throw new IllegalStateException(message);
		}

		NavigationControlNative.jni_SetVisible(handle, visible);
	}

	/**
	 * 获取导航控件显示状态.
	 *
	 * @return 导航控件显示状态，true表示控件显示，false表示控件隐藏.
	 */
	public boolean isVisible() {
		long handle = InternalHandle.getHandle(sceneControl.getScene());
		if (handle == 0) {
			String message = InternalRealspaceResource.loadString(
					"sceneHandle",
					InternalRealspaceResource.HandleObjectHasBeenDisposed,
					InternalRealspaceResource.BundleName);
			throw new IllegalStateException(message);
		}

		return NavigationControlNative.jni_GetVisible(handle);
	}

}
