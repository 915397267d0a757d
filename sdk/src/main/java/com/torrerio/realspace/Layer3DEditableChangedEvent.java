/*
 * Layer event that also carries the editable value given when the event was raised. isEditable
 * returns that stored value and does not query the layer again.
 */
package com.torrerio.realspace;

/**
 * 图层可编辑属性变化事件类。
 */
public class Layer3DEditableChangedEvent extends Layer3DEvent {
	private boolean editable;

	public Layer3DEditableChangedEvent(Object source, Layer3D layer3D, boolean editable) {
		super(source, layer3D);
		this.editable = editable;
	}

	/**
	 * 获取图层的可编辑属性。
	 */
	public boolean isEditable() {
		return this.editable;
	}
}
