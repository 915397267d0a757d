/*
 * Route wrapper whose native object is either owned, when created new or cloned, or borrowed from
 * a route collection. Only an owned route can be disposed; dispose deletes the native route and
 * then clears the handle. The route also keeps a package-visible FlyManager and a Scene reference,
 * and clearHandle resets both.
 */
package com.torrerio.realspace;

/**
 * 飞行路线，由一系列站点组成，保存在飞行管理的路线集合（Routes）中。
 */
public class Route extends InternalHandleDisposable {
	// 路线所属的飞行管理对象
	FlyManager flyManager;
	// 路线所在的场景
	private Scene scene;

	/**
	 * 构造一个新的路线。
	 */
	public Route() {
		// A new native route is owned by this wrapper and marked disposable.
		setHandle(RouteNative.jni_New(), true);
	}

	// 根据路线集合中的本地对象句柄构造路线，句柄不可释放
	Route(long handle) {
		// Wraps a handle that already exists in a route collection; it is marked not disposable,
		// so dispose throws.
		setHandle(handle, false);
	}

	/**
	 * 根据指定的路线构造一个新的路线，新路线是它的副本。
	 *
	 * @param route 源路线。
	 */
	public Route(Route route) {
		// A null source throws, and so does a source whose handle is already zero; both are
		// IllegalArgumentException with different messages.
		if (route == null) {
			String message = InternalResource.loadString("route", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (route.getHandle() == 0) {
			String message = InternalResource.loadString("route", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// The native route is cloned and the scene is copied, but flyManager is not copied and
		// stays null.
		setHandle(RouteNative.jni_Clone(route.getHandle()), true);
		this.scene = route.scene;
	}

	/**
	 * 返回路线的名称。
	 *
	 * @return 路线的名称。
	 */
	public String getName() {
		// A cleared route throws IllegalStateException instead of calling native code with a zero
		// handle.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return RouteNative.jni_GetName(getHandle());
	}

	/**
	 * 释放路线所占用的本地资源。
	 */
	public void dispose() {
		// Borrowed routes throw UnsupportedOperationException here, even after they have been
		// cleared.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		// The zero-handle test makes a second dispose of an owned route do nothing.
		if (getHandle() != 0) {
			RouteNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	// 设置路线所在的场景
	void setScene(Scene scene) {
		this.scene = scene;
	}

	@Override
	protected void clearHandle() {
		// Only the Java references and the handle are reset here; freeing the native route is left
		// to dispose, which deletes it before calling this method.
		flyManager = null;
		scene = null;
		setHandle(0);
	}
}
