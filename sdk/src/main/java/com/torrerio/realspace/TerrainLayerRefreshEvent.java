package com.torrerio.realspace;

/**
 * 地形图层刷新事件
 *
 */
public class TerrainLayerRefreshEvent extends TerrainLayerEvent {
	/**
	 * @param source 事件源
	 * @param layer  地形图层
	 */
	public TerrainLayerRefreshEvent(Object source, TerrainLayer layer) {
		// Carries nothing beyond source and layer; the event itself is the signal.
		super(source, layer);
	}

}
