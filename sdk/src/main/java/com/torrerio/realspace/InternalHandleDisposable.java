/*
 * Base class for disposable wrappers in this package; also forwards setIsDisposable so they can
 * change another object's ownership flag.
 */
package com.torrerio.realspace;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {
	protected InternalHandleDisposable() {
	}

	protected static void setIsDisposable(com.torrerio.data.InternalHandleDisposable obj, boolean isDisposable) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(obj, isDisposable);
	}
}
