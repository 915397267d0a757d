/*
 * Holds a native handle as a long, where zero means there is no native object.
 */
package com.torrerio.data;

/**
 * 持有本地对象句柄的对象的基类。
 */
public abstract class InternalHandle {
	private long handle = 0;

	protected InternalHandle() {
	}

	protected long getHandle() {
		return handle;
	}

	protected void setHandle(long handle) {
		this.handle = handle;
	}

	protected void clearHandle() {
		handle = 0;
	}

	protected static long getHandle(InternalHandle obj) {
		// A null object maps to zero, so callers can pass optional arguments straight to native
		// calls.
		return obj == null ? 0 : obj.getHandle();
	}

	protected static void setHandle(InternalHandle obj, long handle) {
		obj.setHandle(handle);
	}

	protected static void clearHandle(InternalHandle obj) {
		obj.clearHandle();
	}
}
