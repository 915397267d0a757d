/*
 * Reads the workspace's saved scenes through ScenesNative, passing the workspace handle on every
 * call instead of keeping a handle of its own.
 */
package com.torrerio.data;

/**
 * 工作空间中保存的场景集合，每个场景以 XML 描述保存。
 */
public class Scenes {
	private final Workspace workspace;

	Scenes(Workspace workspace) {
		this.workspace = workspace;
	}

	/**
	 * 返回指定名称的场景的序号，没有时返回 -1。
	 */
	public int indexOf(String name) {
		// Looks a scene up by name; -1 means there is no such scene.
		return ScenesNative.jni_IndexOf(InternalHandle.getHandle(workspace), name);
	}

	/**
	 * 返回指定序号的场景的 XML 描述。
	 */
	public String getSceneXML(int index) {
		// The index is expected to be one that indexOf returned.
		return ScenesNative.jni_GetSceneXML(InternalHandle.getHandle(workspace), index);
	}
}
