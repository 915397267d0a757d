/*
 * Uninstantiable bridge forwarding createInstance to FieldInfos for a given native handle.
 */
package com.torrerio.realspace;

import com.torrerio.data.FieldInfos;

class InternalFieldInfos extends FieldInfos {
	private InternalFieldInfos() {
	}

	public static FieldInfos createInstance(long handle) {
		return FieldInfos.createInstance(handle);
	}
}
