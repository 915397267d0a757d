/*
 * Uninstantiable bridge forwarding createInstance to Material3D for a native handle.
 */
package com.torrerio.realspace;

import com.torrerio.data.Material3D;

class InternalMaterial3D extends Material3D {
	private InternalMaterial3D() {
	}

	public static Material3D createInstance(long handle) {
		return Material3D.createInstance(handle);
	}
}
