/*
 * Carries the name and index of a removed 3D layer, alongside the source and layer handed to
 * Layer3DEvent; both constructors store only those values.
 */
package com.torrerio.realspace;

/**
 * 用于三维图层对象从三维场景中移除时产生的事件。
 */
public class Layer3DRemovedEvent extends Layer3DEvent {
	private String name;
	private int index;

	public Layer3DRemovedEvent(Object source, Layer3D layer3D, String name, int index) {
		super(source, layer3D);

		this.name = name;
		this.index = index;
	}

	public Layer3DRemovedEvent(Object source, Layer3D layer3D, String name, int index, Layer3DGroup parentGroup,
			boolean isLayerGroup) {
		this(source, layer3D, name, index);
	}

	/**
	 * 图层名称
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 图层索引
	 */
	public int getIndex() {
		return this.index;
	}
}
