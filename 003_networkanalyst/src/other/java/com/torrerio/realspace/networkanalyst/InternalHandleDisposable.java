/*
 * Re-exposes the data-layer setIsDisposable through an abstract subclass, so code in this package
 * can toggle the flag on any data-layer handle object.
 */
package com.torrerio.realspace.networkanalyst;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {
    protected InternalHandleDisposable() {
    }

    protected static void setIsDisposable(com.torrerio.data.InternalHandleDisposable internalHandleDisposable, boolean isDisposable) {
        com.torrerio.data.InternalHandleDisposable.setIsDisposable(internalHandleDisposable, isDisposable);
    }
}
