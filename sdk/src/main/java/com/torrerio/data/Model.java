package com.torrerio.data;

/**
 * 模型对象。
 */
public class Model extends InternalHandleDisposable {
	protected Model() {
	}

	// 包装引擎持有的模型对象
	protected static Model internalCreateInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		Model model = new Model();
		model.setHandle(handle, false);
		return model;
	}

	public void dispose() {
		clearHandle();
	}
}
