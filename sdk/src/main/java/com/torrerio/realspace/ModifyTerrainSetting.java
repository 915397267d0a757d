/*
 * Wraps the terrain-edit setting handle that belongs to a scene's TIN terrain. The handle is
 * registered with the flag false, and the owning Scene is kept alongside it.
 */
package com.torrerio.realspace;

/**
 * 编辑地形时 TIN 地形的相关设置。设置对象属于场景的全局 TIN 地形，由 TerrainLayers.getModifyTerrainSetting 获取。
 */
public class ModifyTerrainSetting extends InternalHandleDisposable {
	private Scene scene;

	ModifyTerrainSetting(long handle, Scene scene) {
		this.setHandle(handle, false);
		this.scene = scene;
	}

	/**
	 * 设置对象属于场景的 TIN 地形，不能单独释放。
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
