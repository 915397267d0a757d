/*
 * Non-owning wrapper over a mesh handle. dispose only clears the handle.
 */
package com.torrerio.data;

/**
 * 模型的网格。网格属于模型，由模型创建和释放。
 */
public class Mesh extends InternalHandleDisposable {
	Mesh(long handle) {
		setHandle(handle, false);
	}

	public void dispose() {
		clearHandle();
	}
}
