/*
 * Wraps a native texture-mapping parameter object: the constructor gets a handle from the native
 * layer and marks it disposable, and dispose deletes it.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/**
 * <p> 纹理坐标生成（纹理贴图）参数。 </p>
 */
public class TextureMapParameter extends InternalHandleDisposable {

	/**
	 * <p> 实例化一个纹理贴图参数对象 </p>
	 */
	public TextureMapParameter() {
		setHandle(TextureMapParameterNative.jni_New(), true);
	}

	/**
	 * <p> 释放 TextureMapParameter 对象所占用的资源。 </p>
	 */
	public void dispose() {
		// A wrapper not marked disposable refuses release with an exception whose text comes from
		// the resource bundle.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle skips the native delete.
		if (getHandle() != 0L) {
			TextureMapParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
