/*
 * Adds an ownership flag to the handle base, plus helpers used around native calls. checkHandle
 * rejects a zero handle with IllegalStateException. makeSureNativeObjectLive keeps an object
 * reachable until after a native call. Subclasses set the handle and the flag together and consult
 * the flag in dispose.
 */
package com.torrerio.data;

/**
 * 持有需要释放的本地对象句柄的对象的基类。
 */
public abstract class InternalHandleDisposable extends InternalHandle implements IDisposable {
	/**
	 * Defaults to owned. The single-argument setHandle leaves this flag unchanged.
	 */
	private boolean isDisposable = true;

	protected InternalHandleDisposable() {
	}

	protected void setHandle(long handle, boolean isDisposable) {
		setHandle(handle);
		this.isDisposable = isDisposable;
	}

	protected boolean getIsDisposable() {
		return isDisposable;
	}

	protected void setIsDisposable(boolean isDisposable) {
		this.isDisposable = isDisposable;
	}

	protected static void setIsDisposable(InternalHandleDisposable obj, boolean isDisposable) {
		obj.setIsDisposable(isDisposable);
	}

	// 检查本对象对应的本地对象仍然存在
	protected void checkHandle() {
		checkHandle(getHandle());
	}

	// 检查句柄对应的本地对象仍然存在
	protected void checkHandle(long handle) {
		checkHandle(handle, "");
	}

	// 检查句柄对应的本地对象仍然存在，message 说明是在哪里检查的
	protected void checkHandle(long handle, String message) {
		if (handle == 0) {
			throw new IllegalStateException(InternalResource.loadString(message,
					InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
	}

	// 返回调用本方法的方法的名称；depth 为 1、2… 时依次返回更外层调用者的名称，没有时返回空字符串
	protected static String getMethodName(int depth) {
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		// stack[0] 为 getStackTrace，stack[1] 为本方法
		int index = depth + 2;
		// Depth 0 gives index 2, the caller of getMethodName. A negative depth, or an index past
		// the end of the stack, yields an empty string.
		return depth >= 0 && index < stack.length ? stack[index].getMethodName() : "";
	}

	// 保证对象在此之前不被回收，以免其本地对象在本地调用期间被释放
	public static void makeSureNativeObjectLive(Object obj) {
		java.lang.ref.Reference.reachabilityFence(obj);
	}
}
