/*
 * Gives this package the base class's static handle lookup; it is never instantiated.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

class InternalHandle extends com.torrerio.data.InternalHandle {
	private InternalHandle() {
	}

	public static long getHandle(com.torrerio.data.InternalHandle obj) {
		return com.torrerio.data.InternalHandle.getHandle(obj);
	}
}
