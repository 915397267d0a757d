/*
 * Wraps a native fly manager that the constructor creates, and also tracks the Scene it is bound
 * to, a lazily created Routes object and a list of property-change listeners. setScene and
 * getRoutes throw IllegalStateException with a localized message once the handle is 0. Routes is
 * handed this manager and, per the firePropertiesChanged comment, calls back into it so registered
 * listeners hear about route changes. dispose frees the native object and drops the scene
 * reference.
 */
package com.torrerio.realspace;

import java.util.Vector;

/**
 * 飞行管理类，管理场景中的飞行路线（Routes）。
 */
public class FlyManager extends InternalHandleDisposable {
	private Scene scene;
	private Routes routes;
	private transient Vector<PropertiesChangedListener> propertiesChangedListeners;

	public FlyManager() {
		this.setHandle(FlyManagerNative.jni_New(), true);
	}

	/**
	 * 获取飞行管理对应的场景。
	 * @return 飞行管理对应的场景，未设置时为 null。
	 */
	public Scene getScene() {
		return this.scene;
	}

	/**
	 * 设置飞行管理对应的场景。
	 * @param scene 飞行管理对应的场景
	 */
	public void setScene(Scene scene) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setScene(Scene scene)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The native side is updated first, so if the native call throws, the field keeps the old
		// scene.
		FlyManagerNative.jni_SetScene(this.getHandle(), InternalHandle.getHandle(scene));
		this.scene = scene;
	}

	/**
	 * 获取飞行管理的路线集合。
	 * @return 飞行管理的路线集合。
	 */
	public Routes getRoutes() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getRoutes()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Built on the first call and then reused, so every caller shares one Routes instance.
		if (this.routes == null) {
			this.routes = new Routes(this);
		}
		return this.routes;
	}

	public synchronized void addPropertiesChangedListener(PropertiesChangedListener l) {
		if (this.propertiesChangedListeners == null) {
			this.propertiesChangedListeners = new Vector<PropertiesChangedListener>();
		}
		// A listener that is already registered is not added again, so it is called once per
		// event.
		if (!this.propertiesChangedListeners.contains(l)) {
			this.propertiesChangedListeners.add(l);
		}
	}

	public synchronized void removePropertiesChangedListener(PropertiesChangedListener l) {
		if (this.propertiesChangedListeners != null) {
			this.propertiesChangedListeners.remove(l);
		}
	}

	/**
	 * 通知监听器飞行管理的属性已改变（由 Routes 在路线增删、切换时调用）。
	 */
	protected void firePropertiesChanged(PropertiesChangedEvent e) {
		if (this.propertiesChangedListeners != null) {
			// Looping over a snapshot lets a listener add or remove listeners from inside its
			// callback without disturbing this loop.
			Vector<PropertiesChangedListener> listeners = new Vector<PropertiesChangedListener>(this.propertiesChangedListeners);
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).propertiesChanged(e);
			}
		}
	}

	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		// Because of the handle check, a second dispose skips the native delete instead of
		// deleting twice.
		if (this.getHandle() != 0) {
			FlyManagerNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
		// The scene is cleared even when the handle was already 0.
		this.scene = null;
	}
}
