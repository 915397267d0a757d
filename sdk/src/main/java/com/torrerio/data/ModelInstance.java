/*
 * Non-owning wrapper for engine-held model instances: a zero handle yields null, and dispose only
 * clears the handle.
 */
package com.torrerio.data;

/**
 * 模型实例：引用共享模型并带有自身变换的对象。
 */
public class ModelInstance extends InternalHandleDisposable {
	protected ModelInstance() {
	}

	// 包装引擎持有的模型实例
	protected static ModelInstance internalCreateInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		ModelInstance instance = new ModelInstance();
		instance.setHandle(handle, false);
		return instance;
	}

	public void dispose() {
		clearHandle();
	}
}
