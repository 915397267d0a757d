/*
 * Lets this package read the native handle of any data-package handle object by forwarding to the
 * base class.
 */
package com.torrerio.realspace;

abstract class InternalHandle extends com.torrerio.data.InternalHandle {
	protected InternalHandle() {
	}

	public static long getHandle(com.torrerio.data.InternalHandle obj) {
		return com.torrerio.data.InternalHandle.getHandle(obj);
	}
}
