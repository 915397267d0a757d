/*
 * Selection wrapper whose handle belongs to a layer. The handle is registered with the flag false,
 * and the owning layer is kept.
 */
package com.torrerio.realspace;

/**
 * 三维选择集类，存放三维图层中被选中的对象。选择集属于图层，由图层创建和释放。
 */
public class Selection3D extends InternalHandleDisposable {
	private Layer3D layer;

	Selection3D(long handle, Layer3D layer) {
		this.setHandle(handle, false);
		this.layer = layer;
	}

	/**
	 * 获取选择集中对象的个数。
	 * @return 选择集中对象的个数。
	 */
	public int getCount() {
		// A cleared selection throws IllegalStateException instead of passing a zero handle to
		// native code.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return Selection3DNative.jni_GetCount(this.getHandle());
	}

	/**
	 * 选择集属于图层，不能单独释放。
	 */
	public void dispose() {
		// When getIsDisposable reports false, dispose throws UnsupportedOperationException instead
		// of clearing the handle.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		this.clearHandle();
	}
}
