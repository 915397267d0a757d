package com.torrerio.realspace;

/**
 * 地形图层刷新事件监听器。
 *
 */
public interface TerrainLayerRefreshListener {

	/**
	 * 地形图层刷新
	 *
	 * @param e 地形图层刷新事件
	 */
	public void terrainLayerRefresh(TerrainLayerRefreshEvent e);

}
