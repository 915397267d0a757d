package com.torrerio.realspace;

/**
 * 场景中的分割线。分割线由场景添加和移除（Scene.addSplitter / Scene.removeSplitter）。
 */
public class Splitter extends InternalHandleDisposable {

	/**
	 * 在指定场景中添加名为 name 的分割线。
	 * @param scene 分割线所属的场景，不能为 null
	 * @param name 分割线的名称
	 */
	Splitter(Scene scene, String name) {
		long handle = SceneNative.jni_AddSplitter(InternalHandle.getHandle(scene), name);
		this.setHandle(handle, false);
	}

	/**
	 * 分割线属于场景，不能单独释放，请使用 Scene.removeSplitter。
	 */
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		this.clearHandle();
	}
}
