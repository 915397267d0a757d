/*
 * Republishes InternalHandleDisposable.setIsDisposable as a public static method for this package.
 * The protected constructor adds no state.
 */
package com.torrerio.ui;

import com.torrerio.data.InternalHandleDisposable;

abstract class InternalHandleDisposableRealspace extends InternalHandleDisposable {

	protected InternalHandleDisposableRealspace() {
	}

	public static void setIsDisposable(InternalHandleDisposable obj, boolean isDisposable) {
		InternalHandleDisposable.setIsDisposable(obj, isDisposable);
	}

}
