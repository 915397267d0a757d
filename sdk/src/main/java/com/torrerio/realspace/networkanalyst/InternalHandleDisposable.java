/*
 * Abstract package-local class with the same name as the data package's InternalHandleDisposable,
 * which it extends. It forwards setIsDisposable to that class for code in this package.
 */
package com.torrerio.realspace.networkanalyst;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {

	protected static void setIsDisposable(com.torrerio.data.InternalHandleDisposable obj, boolean isDisposable) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(obj, isDisposable);
	}

	protected InternalHandleDisposable() {
	}

}
