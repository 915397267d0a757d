package com.torrerio.realspace;

/**
 * 地形图层添加事件
 *
 */
public class TerrainLayerAddedEvent extends TerrainLayerEvent {
	/**
	 * @param source 事件源
	 * @param layer  地形图层
	 */
	public TerrainLayerAddedEvent(Object source, TerrainLayer layer) {
		// Passes source and layer straight on; this event carries no extra data.
		super(source, layer);

	}

}
