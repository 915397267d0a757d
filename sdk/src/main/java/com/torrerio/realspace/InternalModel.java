/*
 * A static helper that wraps a native model handle as a Model.
 */
package com.torrerio.realspace;

import com.torrerio.data.Model;

abstract class InternalModel extends Model {

	private InternalModel()
	{

	}
	public final static Model createInstance(long handle){
        return Model.internalCreateInstance(handle);
	}
}
