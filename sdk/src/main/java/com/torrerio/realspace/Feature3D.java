/*
 * Wraps a native 3D feature in one of two ways. It is owned when built by the public constructor,
 * or borrowed from a feature collection through the package constructor, which marks it
 * non-disposable and records the parent. Every accessor first runs checkLive, which rejects a
 * cleared handle or a parent whose handle is 0, then calls the matching native method. clearHandle
 * is overridden so that clearing also drops the parent link.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry3D;

/**
 * 三维要素，由几何对象及其名称、标识等信息组成，可以添加到三维要素集（Feature3Ds）中。
 */
public class Feature3D extends InternalHandleDisposable {
	/**
	 * Non-null only for borrowed features; while set, every accessor also checks that the parent's
	 * handle is nonzero.
	 */
	private Feature3Ds parent;

	/**
	 * 构造一个新的三维要素。
	 */
	public Feature3D() {
		setHandle(Feature3DNative.jni_New(), true);
	}

	// 根据本地对象句柄构造要素集中的要素，句柄不可释放
	Feature3D(long handle, Feature3Ds parent) {
		// A zero handle would make every accessor fail in checkLive, so it is refused here.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, false);
		this.parent = parent;
	}

	/**
	 * 返回要素的 ID。
	 *
	 * @return 要素的 ID。
	 */
	public int getID() {
		checkLive("getID()");
		return Feature3DNative.jni_GetID(getHandle());
	}

	/**
	 * 返回要素的名称。
	 *
	 * @return 要素的名称。
	 */
	public String getName() {
		checkLive("getName()");
		return Feature3DNative.jni_GetName(getHandle());
	}

	/**
	 * 返回要素的几何对象。
	 *
	 * @return 要素的几何对象的副本，没有几何对象时为 null。
	 */
	public Geometry3D getGeometry() {
		checkLive("getGeometry()");
		long handle = Feature3DNative.jni_GetGeometry(getHandle());
		// 0 means the feature has no geometry; otherwise the handle is wrapped by InternalGeometry
		// and cast, which throws ClassCastException if the result is not a Geometry3D.
		if (handle == 0) {
			return null;
		}
		return (Geometry3D) InternalGeometry.createInstance(handle);
	}

	/**
	 * 设置要素的几何对象。
	 *
	 * @param geometry 要素的几何对象，要素保存其副本。
	 */
	public void setGeometry(Geometry3D geometry) {
		checkLive("setGeometry(Geometry3D geometry)");
		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		// A geometry whose handle is already 0 is rejected before reaching native code.
		if (geometryHandle == 0) {
			String message = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		Feature3DNative.jni_SetGeometry(getHandle(), geometryHandle);
		// Referencing geometry after jni_SetGeometry keeps the object reachable while the native
		// call uses its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}

	/**
	 * 释放要素所占用的本地资源。
	 */
	public void dispose() {
		// Borrowed features belong to their collection, so dispose on them throws instead of
		// deleting.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		// An owned feature that is already disposed skips deletion, so a second dispose does
		// nothing.
		if (getHandle() != 0) {
			Feature3DNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// With parent dropped, checkLive tests only this handle, which is now 0.
		parent = null;
		setHandle(0);
	}

	// 要素已释放，或所属的要素集已释放时抛出异常
	private void checkLive(String methodName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(methodName, "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (parent != null && InternalHandle.getHandle(parent) == 0) {
			String message = InternalResource.loadString(methodName, "Global_OwnerHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
	}
}
