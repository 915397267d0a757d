package com.torrerio.realspace;

/**
 * 地形图层移除事件
 * 
 *
 */
public class TerrainLayerRemovedEvent extends TerrainLayerEvent {
	/**
	 * Index and name are stored as given at construction and kept separately from the layer
	 * object.
	 */
	private int index;
	private String name;

	/**
	 * @param source
	 *            事件源
	 * @param Layer
	 *            地形图层对象
	 * @param index
	 *            索引
	 * @param name
	 *            图层名
	 */
	public TerrainLayerRemovedEvent(Object source, TerrainLayer Layer, int index, String name) {
		super(source, Layer);
		this.index = index;
		this.name = name;
	}

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
}
