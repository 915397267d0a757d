/*
 * Serves as the handle-holding base class in this package. It exposes the static getHandle so
 * package code can read the native handle of any com.torrerio.data.InternalHandle, such as a
 * Model.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 本包持有本地对象句柄的对象的基类，并向本包公开取句柄的方法。
 */
public abstract class InternalHandle extends com.torrerio.data.InternalHandle {
	protected InternalHandle() {
	}

	/**
	 * 设置句柄。isDisposable 表示本地对象是否归本对象所有。
	 */
	protected void setHandle(long handle, boolean isDisposable) {
		setHandle(handle);
	}

	public static long getHandle(com.torrerio.data.InternalHandle obj) {
		return com.torrerio.data.InternalHandle.getHandle(obj);
	}
}
