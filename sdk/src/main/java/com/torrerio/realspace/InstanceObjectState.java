/*
 * Both constructors leave this object owning its handle. The package constructor clones the given
 * handle instead of adopting it. createHandle returns a further clone that this wrapper does not
 * track, so it never deletes that clone.
 */
package com.torrerio.realspace;

/**
 * 实例对象的状态。对象保存一份引擎中实例状态的副本，添加或更新实例时据此创建交给引擎的状态。
 */
public class InstanceObjectState extends InternalHandleDisposable {

	/**
	 * 构造一个新的实例状态。
	 */
	public InstanceObjectState() {
		setHandle(InstanceObjectStateNative.jni_New(), true);
	}

	// 复制指定句柄的实例状态，源句柄仍由调用者释放
	InstanceObjectState(long handle) {
		// A zero handle is refused before any cloning.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(InstanceObjectStateNative.jni_Clone(handle), true);
	}

	// 创建一份交给引擎的实例状态，返回其句柄
	long createHandle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("createHandle()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return InstanceObjectStateNative.jni_Clone(getHandle());
	}

	/**
	 * 释放实例状态所占用的本地资源。
	 */
	public void dispose() {
		// Ignores the disposable flag, since both constructors mark the handle as owned; a second
		// dispose finds 0 and does nothing.
		if (getHandle() != 0) {
			InstanceObjectStateNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
