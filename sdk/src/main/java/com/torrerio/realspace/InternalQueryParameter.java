/*
 * Uninstantiable bridge that forwards creating a QueryParameter from a handle, and
 * identicalJavaObject with its target and source, to the base class.
 */
package com.torrerio.realspace;

import com.torrerio.data.QueryParameter;

class InternalQueryParameter extends QueryParameter {
	private InternalQueryParameter() {
	}

	public static QueryParameter createInstance(long handle) {
		return QueryParameter.createInstance(handle);
	}

	public static void identicalJavaObject(QueryParameter target, QueryParameter source) {
		QueryParameter.identicalJavaObject(target, source);
	}
}
