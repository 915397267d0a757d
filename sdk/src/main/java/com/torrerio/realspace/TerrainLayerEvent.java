/*
 * Base event that pairs the event source with the affected TerrainLayer, which the subclasses
 * extend with their own data.
 */
package com.torrerio.realspace;

import java.util.EventObject;

/**
 * TerrainLayer基事件类
 * 
 *
 */
public class TerrainLayerEvent extends EventObject {

	private TerrainLayer terrainLayer;

	public TerrainLayerEvent(Object source, TerrainLayer terrainLayer) {
		super(source);
		this.terrainLayer = terrainLayer;
	}

	public TerrainLayer getTerrainLayer() {
		return this.terrainLayer;
	}

}
