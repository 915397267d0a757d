/*
 * Exposes ModelInstance.internalCreateInstance to this package; the private constructor blocks
 * instances and subclasses.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.ModelInstance;

/**
* 模型实例对象
*
*/
abstract class InternalModelInstance extends ModelInstance {
    private InternalModelInstance() {}

    public static final ModelInstance createInstance(long handle) {
        return ModelInstance.internalCreateInstance(handle);
    }
}
