/*
 * A static helper that wraps an existing native handle as a non-disposable InstanceCollection.
 */
package com.torrerio.realspace;

public class InternalInstanceCollection extends InstanceCollection{

	private InternalInstanceCollection(){

	}

	public final static InstanceCollection createInstance(long handle) {
        return InstanceCollection.internalCreateInstance(handle);
	}
}
