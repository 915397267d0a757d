/*
 * Lets classes in this package toggle the disposable flag of any base-library handle object
 * through the base class's protected setter.
 */
package com.torrerio.realspace.spatialanalyst;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {
	protected InternalHandleDisposable() {

	}

	protected static void setIsDisposable(
			com.torrerio.data.InternalHandleDisposable disposable, boolean dis) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(disposable, dis);
	}
}
