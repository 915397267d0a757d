package com.torrerio.data;

/**
 * 持有需要释放的本地对象句柄的对象的基类。
 */
public abstract class InternalHandleDisposable extends InternalHandle implements IDisposable {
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

	// 检查对象对应的本地对象仍然存在
	public static void makeSureNativeObjectLive(InternalHandleDisposable obj) {
		if (obj == null || obj.getHandle() == 0) {
			String message = InternalResource.loadString("", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
	}
}
