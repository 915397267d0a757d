package com.torrerio.realspace;

/**
 * 地形图层可见改变事件
 * 
 *
 */
public class TerrainLayerVisibleChangedEvent extends TerrainLayerEvent {

	/**
	 * The visibility passed in when the event was created, not read back from the layer.
	 */
	private boolean visible;

	/**
	 * @param source 事件源
	 * @param terrainLayer  地形图层
	 * @param isVisible   是否可见
	 */
	public TerrainLayerVisibleChangedEvent(Object source, TerrainLayer terrainLayer, boolean isVisible) {
		super(source, terrainLayer);
		this.visible = isVisible;

	}

	/**
	 * @return 是否可见
	 */
	public boolean isVisible() {
		return visible;
	}

}
