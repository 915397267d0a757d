package com.torrerio.realspace;

import java.util.EventListener;

/**
 * 地形图层移除事件的监听器。
 */
public interface TerrainLayerRemovedListener extends EventListener {

	/**
	 * 地形图层移除后调用。
	 *
	 * @param e 地形图层移除事件
	 */
	public void terrainLayerRemoved(TerrainLayerRemovedEvent e);
}
