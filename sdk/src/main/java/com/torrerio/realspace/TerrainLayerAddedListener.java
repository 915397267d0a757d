package com.torrerio.realspace;

import java.util.EventListener;

/**
 * 地形图层添加事件的监听器。
 */
public interface TerrainLayerAddedListener extends EventListener {

	/**
	 * 地形图层添加后调用。
	 *
	 * @param e 地形图层添加事件
	 */
	public void terrainLayerAdded(TerrainLayerAddedEvent e);
}
