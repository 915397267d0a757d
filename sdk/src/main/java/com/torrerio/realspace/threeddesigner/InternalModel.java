/*
 * Gives this package a way to wrap a native model handle as a Model.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Model;

abstract class InternalModel extends Model {
	private InternalModel() {
	}

	public static final Model createInstance(long handle) {
		return Model.internalCreateInstance(handle);
	}
}
