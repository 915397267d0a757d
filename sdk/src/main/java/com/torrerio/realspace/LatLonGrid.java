/*
 * Gives access to the latitude-longitude grid of a Scene, whose grid and grid-text visibility live
 * on the scene's native object and are read or written through SceneNative. No state is kept here
 * beyond the scene reference. Each call fetches the scene's current handle, throws
 * IllegalStateException when it is zero, and otherwise forwards the call.
 */
package com.torrerio.realspace;

public class LatLonGrid {	
	/**
	 * Package-private, so only code in this package creates a grid, bound to the scene passed in.
	 */
	LatLonGrid(Scene scene) {
		this.scene = scene;
	}

	/**
	 * The null initializer runs before the constructor body whatever the textual order, so the
	 * constructor's assignment is the value that remains.
	 */
	private Scene scene = null;

	/**
	 * 设置经纬网是否可见
	 * 
	 * @param visible
	 *            经纬网是否可见。true为可见，false为不可见。
	 */
	public void setVisible(boolean visible) {
		long sceneHandle = InternalHandle.getHandle(scene);
		// The message prefix is the literal sceneHandle, not the method name, so it reads
		// sceneHandle and a newline, followed by the HandleObjectHasBeenDisposed text.
		if (sceneHandle == 0) {
			String message = InternalResource.loadString("sceneHandle", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetGridVisible(sceneHandle, visible);
	}

	/**
	 * 获取经纬网是否可见
	 * 
	 * @return 经纬网是否可见。true 为可见，false 为不可见。
	 */
	public boolean isVisible() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String message = InternalResource.loadString("sceneHandle", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsGridVisible(sceneHandle);
	}

	/**
	 * 设置是否显示经纬网文本
	 * 
	 * @param visible
	 *            是否经纬网文本是否可见。 true 为可见，false 为不可见。
	 */
	public void setTextVisible(boolean visible) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String message = InternalResource.loadString("sceneHandle", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetLatLonGridTextVisible(sceneHandle, visible);
	}

	/**
	 * 获取经纬网文本是否可见
	 * 
	 * @return 经纬网文本是否可见。true 为可见，false 为不可见。
	 */
	public boolean isTextVisible() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String message = InternalResource.loadString("sceneHandle", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetLatLonGridTextVisible(sceneHandle);
	}


}
