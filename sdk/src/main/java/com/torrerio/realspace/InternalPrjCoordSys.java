/*
 * Uninstantiable bridge forwarding createInstance, with its ownership flag, to PrjCoordSys for a
 * native handle.
 */
package com.torrerio.realspace;

import com.torrerio.data.PrjCoordSys;

class InternalPrjCoordSys extends PrjCoordSys {
	private InternalPrjCoordSys() {
	}

	public static PrjCoordSys createInstance(long handle, boolean isDisposable) {
		return PrjCoordSys.createInstance(handle, isDisposable);
	}
}
