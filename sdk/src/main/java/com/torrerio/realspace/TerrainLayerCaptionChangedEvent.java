/*
 * Event that carries a terrain layer with its caption before and after a change;
 * TerrainLayer.setCaption builds it with the layer as both source and layer, and passes the new
 * caption untrimmed.
 */
package com.torrerio.realspace;

/**
 * 地形图层Caption改变事件
 * 
 *
 */
public class TerrainLayerCaptionChangedEvent extends TerrainLayerEvent {

	private String oldCaption;
	private String newCaption;

	public TerrainLayerCaptionChangedEvent(Object source, TerrainLayer terrainLayer, String oldCaption,
			String newCaption) {
		super(source, terrainLayer);
		this.oldCaption = oldCaption;
		this.newCaption = newCaption;
	}

	/**
	 * @return the oldCaption
	 */
	public String getOldCaption() {
		return oldCaption;
	}

	/**
	 * @return the newCaption
	 */
	public String getNewCaption() {
		return newCaption;
	}

}
