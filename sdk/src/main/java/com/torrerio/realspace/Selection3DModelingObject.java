/*
 * Selection wrapper whose handle belongs to a modeling object collection; the handle is registered
 * with the flag false.
 */
package com.torrerio.realspace;

/**
 * 模型对象集合的选择集类。选择集属于模型对象集合，由集合创建和释放。
 */
public class Selection3DModelingObject extends InternalHandleDisposable {
	private ModelingObjectCollection modelingObjects;

	Selection3DModelingObject(long handle, ModelingObjectCollection modelingObjects) {
		this.setHandle(handle, false);
		this.modelingObjects = modelingObjects;
	}

	/**
	 * 选择集属于模型对象集合，不能单独释放。
	 */
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		this.clearHandle();
	}

	/**
	 * The base handle is cleared first, then the collection reference is dropped.
	 */
	protected void clearHandle() {
		super.clearHandle();
		this.modelingObjects = null;
	}
}
