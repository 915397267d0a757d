/*
 * Wraps a scene's 3D tracking layer through a native handle that belongs to the scene. Visibility
 * calls go straight to TrackingLayer3DNative, and clearHandle also drops the scene link.
 */
package com.torrerio.realspace;

/**
 * 三维跟踪图层类。跟踪图层属于场景，由场景创建和释放。
 */
public class TrackingLayer3D extends InternalHandleDisposable {
	private Scene scene;

	private TrackingLayer3D(long handle, Scene scene) {
		// False marks the handle as owned by the scene, not by this wrapper.
		this.setHandle(handle, false);
		this.scene = scene;
	}

	static TrackingLayer3D createInstance(long handle, Scene scene) {
		return new TrackingLayer3D(handle, scene);
	}

	/**
	 * 返回跟踪图层是否可见。
	 */
	public boolean isVisible() {
		return TrackingLayer3DNative.jni_IsVisible(this.getHandle());
	}

	/**
	 * 设置跟踪图层是否可见。
	 */
	public void setVisible(boolean value) {
		TrackingLayer3DNative.jni_SetVisible(this.getHandle(), value);
	}

	/**
	 * 跟踪图层属于场景，不能单独释放。
	 */
	public void dispose() {
		// Only a disposable layer reaches clearHandle; otherwise an UnsupportedOperationException
		// carries the resource message.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		this.clearHandle();
	}

	protected void clearHandle() {
		super.clearHandle();
		this.scene = null;
	}
}
